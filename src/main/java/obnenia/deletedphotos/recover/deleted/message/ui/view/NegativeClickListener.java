/*
 * Cancel button handler for the delete dialog. It always dismisses the dialog first, then calls
 * onCancel on the listener if one was given.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** "Cancel" of the delete dialog: closes it and tells the listener. */
public final class NegativeClickListener implements View.OnClickListener {
    private final DeleteAllDialog dialog;
    private final DeleteAllDialog.Listener listener;

    public NegativeClickListener(DeleteAllDialog dialog, DeleteAllDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The listener may be null; the dialog still closes.
        if (listener != null) listener.onCancel();
    }
}
