package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's privacy row: closes the drawer and shows the privacy policy in a web view dialog. */
class PrivacyClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleDrawer()
        val webView = DismissableWebView(activity)
        webView.loadDataWithBaseURL(null, activity.getString(R.string.privacy_policy_html), "text/html", "utf-8", null)
        val dialog = Dialog(activity)
        dialog.setContentView(webView)
        dialog.setOnDismissListener(WebViewDismissListener(webView))
        dialog.show()
    }
}
