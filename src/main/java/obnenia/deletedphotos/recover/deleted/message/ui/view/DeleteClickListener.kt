package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * The details dialog's right-hand button: while it shows the download icon (see updateActionIcon)
 * it saves the file; else it asks before deleting it.
 */
class DeleteClickListener<T : MediaItem4>(private val fragment: FileDetailsDialogFragment<T>) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = fragment.items[fragment.currentPosition]
        if (fragment.isClickDownLoad && (!item.isViewed || item.isDownloaded)) {
            fragment.markItemViewed()
            return
        }
        fragment.pauseIfPlaying()
        val context = fragment.requireContext()
        val dialog = CommonDialog(context)
        dialog.setTitle(context.getString(R.string.clean_tips))
        dialog.callback = FileDeleteCallback(fragment, fragment.currentPosition == fragment.items.size - 1)
        dialog.setPositiveText(context.getString(R.string.delete_upper_case))
        dialog.setNegativeText(context.getString(R.string.cancel))
        dialog.show()
    }
}
