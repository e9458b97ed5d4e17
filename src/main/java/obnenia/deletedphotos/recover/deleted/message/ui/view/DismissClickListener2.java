/*
 * Click handler for the confirm dialog that calls its dismiss listener, if one is set, before
 * calling dismiss, so the listener runs while the dialog has not yet been dismissed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Notifies the dialog's dismiss listener, then dismisses the dialog.
 */
public final class DismissClickListener2 implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DismissClickListener2(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ConfirmDialog dialog = this.dialog;
        DismissListener listener = dialog.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
        dialog.dismiss();
    }
    

}
