package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaPlayer
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

/**
 * The player of a media list's voice and music rows: stops and frees it when the page pauses or
 * goes away, and clears the row that showed as playing.
 */
class AdapterHolder<A : BaseMediaAdapter>(private val fragment: BaseMediaFragment) {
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
        if (fragment.view != null) fragment.getAdapter().notifyDataSetChanged()
    }
}
