package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** In selection mode a tap on a link selects the message instead of opening the link. */
class SelectableLinkListener(
    private val adapter: RvChatMsgAdapter,
    private val textView: View,
    private val position: Int,
    private val entity: ChatEntity
) : KeywordHighlighter.LinkClickListener {
    override fun onLinkClick(view: View, link: String): Boolean {
        if (!adapter.selectionMode) return false
        ItemClickListener2(adapter, entity, position).onClick(textView)
        return true
    }
}
