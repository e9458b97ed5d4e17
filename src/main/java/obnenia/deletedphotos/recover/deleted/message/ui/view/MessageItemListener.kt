/*
 * Chat detail adapter callback where only selection changes act; item taps and long presses do
 * nothing here.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.annotation.SuppressLint
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

/** A long press on a message starts the selection mode of the chat detail. */
class MessageItemListener(private val activity: ChatMsgActivity) : RvChatMsgAdapter.OnItemActionListener {
    override fun onItemClick(position: Int, entity: ChatEntity) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectionChanged(position: Int, view: View, selected: Boolean) {
        // A selection change closes the filter list, switches the page to mode 1 and redraws every
        // message row.
        activity.hideFilterList()
        activity.setPageMode(1)
        activity.mAdapter.notifyDataSetChanged()
    }

    override fun onItemLongClick(position: Int, view: View, entity: ChatEntity) {}
}
