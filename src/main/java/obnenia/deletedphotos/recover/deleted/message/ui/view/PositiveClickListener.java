package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** "Delete" of the delete dialog: closes it and tells the listener to delete. */
public final class PositiveClickListener implements View.OnClickListener {
    private final DeleteAllDialog dialog;
    private final DeleteAllDialog.Listener listener;

    public PositiveClickListener(DeleteAllDialog dialog, DeleteAllDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) listener.onDelete();
    }
}
