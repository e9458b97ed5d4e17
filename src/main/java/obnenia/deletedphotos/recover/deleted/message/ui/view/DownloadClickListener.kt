package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * The details dialog's second button: the repost icon (isClickDownLoad) hands the file to the
 * opener to open elsewhere; the download icon saves it.
 */
class DownloadClickListener(private val fragment: FileDetailsDialogFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.isClickDownLoad) {
            fragment.markItemViewed()
            return
        }
        fragment.pauseIfPlaying()
        fragment.fileOperationCallback?.onItemPreview(fragment.currentPosition, fragment.items[fragment.currentPosition])
    }
}
