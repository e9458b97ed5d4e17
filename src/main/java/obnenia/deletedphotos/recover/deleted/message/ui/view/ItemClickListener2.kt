package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/** A tap on a message: in selection mode it selects or unselects the message, else it is passed to the item listener. */
class ItemClickListener2(
    private val adapter: RvChatMsgAdapter,
    private val entity: ChatEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!adapter.selectionMode) {
            adapter.itemListener?.onItemClick(position, entity)
            return
        }
        if (!adapter.selectedEntities.remove(entity)) {
            adapter.selectedEntities.add(entity)
        }
        adapter.notifyItemChanged(position)
        adapter.selectionListener?.onSelectedCountChanged(adapter.selectedEntities.size)
    }
}
