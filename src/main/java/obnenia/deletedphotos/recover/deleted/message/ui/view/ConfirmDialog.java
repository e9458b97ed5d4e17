package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A dialog showing the given view at the given size and gravity, e.g. a confirm-or-cancel question. */
public class ConfirmDialog extends Dialog {
    public DismissListener dismissListener;

    public ConfirmDialog(Context context, int width, int height, View view, int style, int gravity) {
        super(context, style);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
        }
    }
}
