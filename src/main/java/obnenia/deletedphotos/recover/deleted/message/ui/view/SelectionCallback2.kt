/*
 * Applies a drag-select range to the chat list's selection, keyed by user name. It then updates
 * the toolbar or page state of the host main activity.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment

/** Drag selection over the chat list: rows join or leave the selection, the footer row never. */
class SelectionCallback2(private val fragment: ChatUserFragment) : DragSelectHandler.DragSelectCallback {
    override fun onSelectionChanged(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean) {
        val adapter = fragment.mAdapter
        for (position in start..end) {
            // The last entry of users is the footer, so positions from size - 1 on are skipped;
            // with 10 entries, position 9 is skipped.
            if (position >= adapter.users.size - 1) continue
            val user = adapter.users[position]
            // The map is keyed by name, so duplicate names collapse to one entry.
            if (isSelected) adapter.selectedUsers[user.userName] = user else adapter.selectedUsers.remove(user.userName)
            adapter.notifyItemChanged(position, user)
        }
        (fragment.activity as? MainPlanBActivity)?.applyToolBarState(adapter.getSelectedUserList().size)
        (fragment.activity as? MainActivity)?.onChatPageChanged()
    }
}
