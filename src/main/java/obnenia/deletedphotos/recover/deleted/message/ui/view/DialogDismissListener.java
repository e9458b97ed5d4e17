/*
 * Click handler that dismisses the common dialog first and then passes an empty string to its
 * callback; with no callback set, only the dismissal happens.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Dismisses the dialog and reports an empty result to its listener.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final CommonDialog commonDialog;

    public DialogDismissListener(CommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }


    @Override
    public final void onClick(View it) {
        CommonDialog dialog = this.commonDialog;
        dialog.dismiss();
        ActionListener listener = dialog.getCallback();
        if (listener != null) {
            listener.onAction("");
        }
    }

}
