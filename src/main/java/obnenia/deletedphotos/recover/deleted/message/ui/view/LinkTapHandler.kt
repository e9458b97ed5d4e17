package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens a tapped link in the browser, unless the text's link listener uses the tap. */
class LinkTapHandler(private val highlighter: KeywordHighlighter, private val link: String) {
    fun onTap(view: View) {
        if (highlighter.linkClickListener?.onLinkClick(view, link) == true) return
        val url = if (link.contains("://")) link else "http://$link"
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
