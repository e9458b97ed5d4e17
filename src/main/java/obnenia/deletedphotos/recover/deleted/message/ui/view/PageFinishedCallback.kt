/*
 * Callback that receives the WebView once it finishes loading a page.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.webkit.WebView

interface PageFinishedCallback {
    fun onPageFinished(view: WebView)
}
