/*
 * Click handler on a popup entry that closes the popup, notifies an optional listener, then asks
 * the download fragment to confirm a deletion. The confirmation dialog's callback is built from
 * the fragment and the item position captured at construction, and its texts come from the
 * fragment's delete tips and string resources.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment.DownloadDeleteCallback;

public final class DeleteConfirmClickListener2 implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DeleteConfirmListener deleteListener;
    public final BaseDownloadFragment fragment;
    public final int position;

    public DeleteConfirmClickListener2(PopupWindow popupWindow, DeleteConfirmListener deleteListener, BaseDownloadFragment fragment, int position) {
        this.popupWindow = popupWindow;
        this.deleteListener = deleteListener;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupPopup = this.popupWindow;
        DeleteConfirmListener deleteListener = this.deleteListener;
        BaseDownloadFragment fragment = this.fragment;
        int position = this.position;

        // The popup is dismissed first, whether or not a listener is set.
        popupPopup.dismiss();
        // The listener may be null; the dialog is shown either way.
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
        String msg = fragment.getDeleteTips();
        String cancel = fragment.getString(R.string.cancel);
        String delete = fragment.getString(R.string.delete_upper_case);

        // The second text argument is left empty.
        fragment.showActionDialog(msg, "", cancel, delete, new DownloadDeleteCallback(fragment, position));
    }
}
