package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * Removes the current file from the details dialog after a delete and shows the next one,
 * closing the dialog when no file is left.
 */
class FileDeleteCallback(@JvmField val fragment: FileDetailsDialogFragment, @JvmField val animateRemoval: Boolean) :
    ActionListener {

    override fun onCancel() {

    }

    override fun onAction(action: String) {
         val fracgment = fragment
        // A sourceIndex of -1 means the item's index is its position in this list; otherwise
        // sourceIndex is reported.
        val actualIndex = if (fracgment.items[fracgment.currentPosition].sourceIndex != -1) fracgment.items[fracgment.currentPosition].sourceIndex else fracgment.currentPosition
        if (fracgment.fileOperationCallback != null) {
            fracgment.fileOperationCallback!!.onFileDeleted(actualIndex, fracgment.items[fracgment.currentPosition])
        }
        fracgment.isPlaying = true
        fracgment.pauseIfPlaying()
        fracgment.binding.seekBar.progress = 0
        fracgment.binding.tvCurrentTime.text = "00:00"
        // Removed only after the callback, which still reads the item at currentPosition.
        fracgment.items.removeAt(fracgment.currentPosition)
        fracgment.mAdapter.notifyItemRemoved(fracgment.currentPosition)
        if (!animateRemoval) {
            if (fracgment.isVideoType()) {
                fracgment.mAdapter.notifyDataSetChanged()
            } else {
                // Rebinds from currentPosition to the end: 5 items left at position 2 rebinds 3
                // rows.
                fracgment.mAdapter.notifyItemRangeChanged(fracgment.currentPosition, fracgment.items.size - fracgment.currentPosition)
            }
        }

        // The item that slid into the deleted slot becomes current, clamped to the end: deleting
        // index 4 of 5 moves to 3; index 0 stays 0.
        if (fracgment.items.size > 0) {
             val canIncrease = fracgment.currentPosition > 0
            var nextPosition = 0
            if (canIncrease) {
                nextPosition = if (fracgment.currentPosition >= fracgment.items.size)
                    fracgment.items.size - 1
                else
                    fracgment.currentPosition
            }
            // currentItem is still the deleted item here, so its saved position is cleared before
            // the switch.
            fracgment.currentItem?.playbackPosition = 0L
            fracgment.currentPosition = nextPosition
            fracgment.currentItem = fracgment.items[nextPosition]
            if (fracgment.currentItem != null) {
                val currentItem = fracgment.currentItem!!
                fracgment.mediaType = currentItem.type
                fracgment.binding.tvName.text=  currentItem.name
                fracgment.binding.tvDuration.text=  TimeFormatter.formatDuration(currentItem.duration)
                if (fracgment.isVideoType()) {
                    fracgment.binding.tvSize.text=   TimeFormatter.formatSize(currentItem.size)
                }
            }
            val wasPlayingBeforePause = fracgment.isPlaying
            fracgment.updateControlsVisibility(fracgment.mediaType)
            fracgment.updateActionIcon()
        } else {
            // No files left, so the dialog closes.
            fracgment.dismiss()
        }    }
}
