package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A modal spinner shown while files are being saved or deleted. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
}
