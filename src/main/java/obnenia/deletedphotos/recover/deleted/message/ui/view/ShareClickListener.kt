package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.widget.PopupWindow
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment

/** A share button; each constructor says what its screen shares. */
class ShareClickListener private constructor(private val action: () -> Unit) : View.OnClickListener {
    /** The details dialog: its opener shares the file on screen. */
    constructor(fragment: FileDetailsDialogFragment<*>) : this({
        fragment.pauseIfPlaying()
        fragment.fileOperationCallback?.onItemAction(fragment.currentPosition, fragment.items[fragment.currentPosition])
    })

    /** The share item of a saved file's more menu: closes the menu and offers the file to any app. */
    constructor(popupWindow: PopupWindow, callback: DeleteConfirmListener?, fragment: BaseDownloadFragment<*, *>, position: Int) : this({
        popupWindow.dismiss()
        callback?.onConfirm()
        val item = fragment.getAdapter().data[position] as MediaBean
        val context = fragment.requireContext()
        ClickUtils.shareFiles(context, listOf(ClickUtils.getFileUri(context, File(item.file.absolutePath))))
    })

    override fun onClick(view: View) = action()
}
