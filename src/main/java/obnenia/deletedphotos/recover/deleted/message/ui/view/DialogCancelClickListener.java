package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** Cancel in a confirm dialog: closes it and changes nothing. */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
