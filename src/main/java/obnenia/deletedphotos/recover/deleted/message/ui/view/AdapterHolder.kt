package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter

/**
 * The player of a media list's voice and music rows: stops and frees it when the page pauses or
 * goes away, and clears the row that showed as playing.
 */
class AdapterHolder<A : BaseMediaAdapter>(private val fragment: Fragment) {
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

    /** The playing row shows as stopped again. */
    fun clear() {
        val item = playing ?: return
        playing = null
        item.isPlaying = false
        item.playProgress = 0
        fragment.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.notifyDataSetChanged()
    }
}
