package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The dialog's negative button: closes it and tells the listener it was cancelled. */
public final class CommonDialogClickListener implements View.OnClickListener {
    public final CommonDialog commonDialog;

    public CommonDialogClickListener(CommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }

    @Override
    public final void onClick(View v) {
        commonDialog.dismiss();
        ActionListener listener = commonDialog.getCallback();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
