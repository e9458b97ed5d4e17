package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

/** A file row menu item: closes the menu, then runs onConfirm on the listener. */
public final class OpenWithClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ConfirmListener listener;

    public OpenWithClickListener(PopupWindow popupWindow, ConfirmListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        listener.onConfirm();
    }
}
