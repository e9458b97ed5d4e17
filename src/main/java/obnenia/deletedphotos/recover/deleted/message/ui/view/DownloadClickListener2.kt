/*
 * Click handler for a popup's download entry. It closes the popup and notifies the optional
 * listener. It then saves the media item at the given position unless that item's file is already
 * marked as downloaded.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.widget.PopupWindow
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

class DownloadClickListener2(private val popupWindow: PopupWindow, private val listener: DeleteConfirmListener?, private val fragment: BaseMediaFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        popupWindow.dismiss()
        listener?.onConfirm()
        // The item is looked up by position at click time, so the position must still be within
        // the adapter's current data.
        val item = (fragment.getMediaAdapter() as BaseMediaAdapter).data[position] as MediaBean
        if (item.file.downloadSuc) {
            ToastUtils.show(fragment.getString(R.string.already_saved))
        } else {
            fragment.saveMedia(item, BaseMediaFragment.SaveCallback(fragment, item))
        }
    }
}
