package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** The close button of the rate dialog: closes it and tells the listener. */
public final class RateButtonListener implements View.OnClickListener {
    private final RateDialog dialog;
    private final RateDialog.RateListener listener;

    public RateButtonListener(RateDialog dialog, RateDialog.RateListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) listener.onClosed();
    }
}
