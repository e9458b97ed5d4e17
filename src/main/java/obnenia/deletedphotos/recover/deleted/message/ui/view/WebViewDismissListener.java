/*
 * Dialog dismiss handler that destroys the wrapped web view when the dialog closes, so the view
 * must not be used after dismissal.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.DialogInterface;
import android.webkit.WebView;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final DismissableWebView webView;

    public WebViewDismissListener(DismissableWebView dismissableWebView) {
        this.webView = dismissableWebView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WebView webView2 = this.webView;
        List noBackStackClasses = MainActivity.noBackStackClasses;
        // Throws if the stored web view is null instead of failing inside destroy.
        Intrinsics.checkNotNullParameter(webView2, "$webView");
        webView2.destroy();
    }
}
