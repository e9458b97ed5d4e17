package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays the rows of an audio or voice list, one at a time: a tap on a row's control plays it, or
 * pauses and resumes it when it is the row playing; the row shows the seconds played each second.
 */
class FragmentHelper<A : AudioItemAdapter>(private val fragment: MediaFragmentContract) {

    class Player {
        val mediaPlayer = MediaPlayer()
        fun release() = mediaPlayer.release()
    }

    val player = Player()
    val controller get() = this

    /** The row last tapped; play() and handleItemClick() act on it. */
    var position = -1
    /** The row loaded in the player, -1 for none. */
    private var current = -1
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            val item = item() ?: return
            item.currentTimeMillis = player.mediaPlayer.currentPosition / 1000
            notifyRow(1)
            handler.postDelayed(this, 1000)
        }
    }

    init {
        player.mediaPlayer.setOnCompletionListener { reset() }
    }

    private fun item(): AudioStorageItem? = if (current < 0) null else fragment.adapter.getAudioItem(current)

    private fun notifyRow(payload: Int) {
        if (current >= 0) fragment.adapter.notifyPlayDurationUpdate(current + fragment.adapter.headerOffset(), payload)
    }

    fun play() = handleItemClick()

    fun handleItemClick() {
        val pos = position
        if (pos < 0) return
        if (pos == current) {
            if (item()?.playState == 1) stop() else resume()
            return
        }
        reset()
        val item = fragment.adapter.getAudioItem(pos)
        try {
            player.mediaPlayer.setDataSource(item.path)
            player.mediaPlayer.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            player.mediaPlayer.reset()
            return
        }
        if (item.duration <= 0L) item.duration = player.mediaPlayer.duration.toLong()
        current = pos
        resume()
    }

    fun resume() {
        val item = item() ?: return
        player.mediaPlayer.start()
        item.playState = 1
        notifyRow(1)
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 1000)
    }

    /** Pauses the row playing; it keeps its place. */
    fun stop() {
        val item = item() ?: return
        handler.removeCallbacks(ticker)
        if (player.mediaPlayer.isPlaying) player.mediaPlayer.pause()
        item.playState = 2
        notifyRow(1)
    }

    /** Stops the row playing and unloads it. */
    fun reset() {
        handler.removeCallbacks(ticker)
        item()?.let {
            it.playState = 0
            it.currentTimeMillis = 0
            notifyRow(1)
        }
        current = -1
        player.mediaPlayer.reset()
    }

    /** Moves the row playing to [progress], a fraction of its length. */
    fun seekTo(progress: Float) {
        val item = item() ?: return
        val ms = (progress * player.mediaPlayer.duration).toInt()
        player.mediaPlayer.seekTo(ms)
        item.currentTimeMillis = ms / 1000
        notifyRow(1)
    }

    fun updateProgress(itemWidth: Float) = seekTo(itemWidth)
}
