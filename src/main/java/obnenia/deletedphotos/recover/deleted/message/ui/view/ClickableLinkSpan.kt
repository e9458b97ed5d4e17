package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.text.style.ClickableSpan
import android.view.View

/** One link of a message's text; a tap goes to its LinkTapHandler. */
class ClickableLinkSpan(
    val text: CharSequence,
    val link: String,
    val range: KeywordHighlighter.Range,
    private val handler: LinkTapHandler
) : ClickableSpan() {
    override fun onClick(widget: View) = handler.onTap(widget)
}
