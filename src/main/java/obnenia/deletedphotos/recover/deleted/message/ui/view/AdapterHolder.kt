package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter

/**
 * The player of a media list's voice and music rows: stops and frees it when the page pauses or
 * goes away, and clears the row that showed as playing.
 */
class AdapterHolder<A>(private val fragment: Fragment) {
    var player: MediaPlayer? = null
    var playing: MediaBean? = null

    fun pause() {
        player?.let { if (it.isPlaying) it.pause() }
        clear()
    }

    fun reset() {
        player?.reset()
        clear()
    }

    fun release() {
        player?.release()
        player = null
        clear()
    }

    /** Plays the row's file, or stops it when it is the row already playing. */
    fun toggleSelection(position: Int) {
        val adapter = fragment.view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? BaseQuickAdapter<*, *> ?: return
        val item = adapter.data[position] as? MediaBean ?: return
        val same = item === playing
        reset()
        if (same) return
        val mp = player ?: MediaPlayer().also { player = it }
        mp.setDataSource(item.file.absolutePath)
        mp.setOnCompletionListener { clear() }
        mp.prepare()
        mp.start()
        playing = item
        item.isPlaying = true
        adapter.notifyDataSetChanged()
    }

    /** The playing row shows as stopped again. */
    fun clear() {
        val item = playing ?: return
        playing = null
        item.isPlaying = false
        item.playProgress = 0
        fragment.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.notifyDataSetChanged()
    }
}
