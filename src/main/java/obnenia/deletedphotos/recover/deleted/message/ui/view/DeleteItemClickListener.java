package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

/** A file row menu item: closes the menu, then runs onDelete on the listener. */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ConfirmListener listener;

    public DeleteItemClickListener(PopupWindow popupWindow, ConfirmListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        listener.onDelete();
    }
}
