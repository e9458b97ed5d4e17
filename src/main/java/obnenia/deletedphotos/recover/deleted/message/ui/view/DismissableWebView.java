package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.webkit.WebView;

/** The web view of a dialog; the dialog's dismiss listener destroys it. */
public final class DismissableWebView extends WebView {
    public DismissableWebView(Context context) {
        super(context);
    }
}
