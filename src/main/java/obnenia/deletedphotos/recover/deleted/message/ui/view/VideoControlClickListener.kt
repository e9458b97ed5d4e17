package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.google.android.exoplayer2.Player
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * Play/pause of the details dialog: the file on screen is loaded on the first tap (or when the page
 * changed since), then the player is paused or started and the icon flips.
 */
class VideoControlClickListener<T : MediaItem4>(private val fragment: FileDetailsDialogFragment<T>) : View.OnClickListener {
    override fun onClick(view: View) {
        val page = fragment.layoutManager.findViewByPosition(fragment.currentPosition) ?: return
        val item = fragment.currentItem ?: return
        if (fragment.previousItem !== item) {
            fragment.player.stop()
            fragment.loadMedia(item)
            fragment.previousItem = item
        }
        if (fragment.isPlaying) {
            fragment.cancelProgressTick()
            fragment.player.pause()
        } else {
            fragment.binding.textureView.visibility = View.VISIBLE
            if (fragment.player.playbackState == Player.STATE_ENDED) fragment.player.seekTo(0)
            // A position picked on the bar while paused is applied once.
            if (fragment.seekPosition > 0) {
                fragment.player.seekTo(fragment.seekPosition)
                fragment.seekPosition = 0
            }
            fragment.player.play()
            fragment.loadingOverlay = page.findViewById(R.id.fl_video_cover)
            fragment.updateProgress()
        }
        fragment.togglePlayIcon()
    }
}
