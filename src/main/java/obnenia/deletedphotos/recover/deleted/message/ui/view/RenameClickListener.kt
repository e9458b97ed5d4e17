/*
 * Handles the rename menu choice for one saved file: it dismisses the popup, logs an analytics
 * event labelled by media type and notifies the optional callback. It then opens the fragment's
 * rename dialog for the MediaBean at position, with a DownloadRenameCallback bound to that item.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.widget.PopupWindow

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment

class RenameClickListener(
    val popupWindow: PopupWindow,
    val fragment: BaseDownloadFragment<*, *>,
    val callback: DeleteConfirmListener?,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        popupWindow.dismiss()

        // Type 8 logs audio, 4 logs voice, and any other value logs doc.
        when (fragment.getMediaType()) {
            8 -> {
                Analytics.logEvent("rename_saved_file", "audio")
            }
            4 -> {
                Analytics.logEvent("rename_saved_file", "voice")
            }
            else -> {
                Analytics.logEvent("rename_saved_file", "doc")
            }
        }
        callback?.onDelete()
        // The adapter item at position must be a MediaBean, or the cast throws.
        val mediaBean = fragment.getAdapter().data[position] as MediaBean
        fragment.showRenameDialog(
            mediaBean,
            BaseDownloadFragment.DownloadRenameCallback(
                fragment,
                position,
                mediaBean
            )
        )
    }

}
