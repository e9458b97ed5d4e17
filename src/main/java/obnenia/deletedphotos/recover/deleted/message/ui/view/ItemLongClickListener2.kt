package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** A long press on a message starts the selection with it. */
class ItemLongClickListener2(
    private val adapter: RvChatMsgAdapter,
    private val position: Int,
    private val entity: ChatEntity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = adapter.selectItem(v, position, entity)
}
