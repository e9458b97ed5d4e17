package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.widget.PopupWindow
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment

/** The share item of a saved file's more menu: closes the menu and offers the file to any app. */
class ShareClickListener(
    private val popupWindow: PopupWindow,
    private val callback: DeleteConfirmListener?,
    private val fragment: BaseDownloadFragment<*, *>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
        callback?.onConfirm()
        val item = fragment.getAdapter().data[position] as MediaBean
        val context = fragment.requireContext()
        ClickUtils.shareFiles(context, listOf(ClickUtils.getFileUri(context, File(item.file.path))))
    }
}
