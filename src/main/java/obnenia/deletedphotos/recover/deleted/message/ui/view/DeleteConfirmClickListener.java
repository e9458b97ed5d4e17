/*
 * Click handler that closes a popup and opens a delete confirmation dialog. The dialog's action
 * runs onConfirm through ActionCallbackAdapter. The title, delete and cancel labels come from
 * string resources, and the stored message is shown in the dialog.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsTrackingFragment;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsTrackingFragment.ActionCallbackAdapter;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final AbsTrackingFragment fragment;
    public final NoArgFunction onConfirm;
    public final String message;

    public DeleteConfirmClickListener(PopupWindow popupWindow, AbsTrackingFragment fragment, String message, NoArgFunction onConfirm) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
        ActionCallbackAdapter callback = new ActionCallbackAdapter(this.onConfirm);
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        Context context = this.fragment.requireContext();
        context.getString(R.string.cancel);
        context.getString(R.string.cancel);
        String title = this.fragment.getString(R.string.confirm_to_delete);
        // message must not be null; an empty message gives false, which setMessageText receives
        // along with the text.
        boolean hasMessage = this.message.length() > 0;
        String cancelText = this.fragment.getString(R.string.cancel);
        String deleteText = this.fragment.getString(R.string.delete_upper_case);
        ActionDialog dialog = new ActionDialog(context);
        dialog.setTitleText(title);
        dialog.setMessageText(this.message, hasMessage);
        dialog.setActionText(deleteText);
        dialog.setCancelText(cancelText);
        dialog.setActionCallback(callback);
        dialog.show();
    }
}
