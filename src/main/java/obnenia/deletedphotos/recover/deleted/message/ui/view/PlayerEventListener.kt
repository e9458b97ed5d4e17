package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.google.android.exoplayer2.Player

/**
 * Follows the viewer's player: once ready and playing the progress ticks; at the end the play
 * icon comes back and the file rewinds.
 */
class PlayerEventListener(private val viewer: PhotoViewer) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state != Player.STATE_ENDED) {
            viewer.refreshProgress()
            return
        }
        viewer.cancelProgressTicks()
        if (viewer.isPlaying) viewer.togglePlayback()
        viewer.player.setPlayWhenReady(false)
        viewer.player.seekTo(0)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewer.refreshProgress()
    }
}
