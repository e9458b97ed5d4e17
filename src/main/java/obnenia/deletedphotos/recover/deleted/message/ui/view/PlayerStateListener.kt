package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.google.android.exoplayer2.Player
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * Follows the details dialog's player: once ready and playing the progress ticks; at the end the
 * play icon comes back and the item rewinds.
 */
class PlayerStateListener(private val fragment: FileDetailsDialogFragment<*>) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state != Player.STATE_ENDED) {
            fragment.updateProgress()
            return
        }
        fragment.cancelProgressTick()
        if (fragment.isPlaying) fragment.togglePlayIcon()
        fragment.player.setPlayWhenReady(false)
        fragment.player.seekTo(0)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        fragment.updateProgress()
    }
}
