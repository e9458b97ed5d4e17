package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** A long press on the row's select button starts the selection with the message. */
class SelectButtonLongClickListener(
    private val adapter: RvChatMsgAdapter,
    private val position: Int,
    private val entity: ChatEntity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = adapter.selectItem(v, position, entity)
}
