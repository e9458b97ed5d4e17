package obnenia.deletedphotos.recover.deleted.message.ui.activity

import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ha2

// Runs inside the coroutine started by ChatMsgActivity's chat update: syncs the adapter with
// `items`, processes the messages and, if requested, scrolls to the last message.
internal suspend fun ChatMsgActivity.updateChatMsgTail(scrollToEnd: Boolean, refreshWhatsApp: ha2) {
    // First update adapter data
    adapter?.apply {
        // Qualified with the activity so the activity's list is read, not the adapter's own
        // `items` inside `apply`.
        val tempItems = this@updateChatMsgTail.items
        if (tempItems == null) {
            items.clear()
            notifyDataSetChanged()
        } else if (!items.toTypedArray().contentEquals(tempItems.toTypedArray())) {
            // Only update if data actually changed
            items.clear()
            items.addAll(tempItems)
            notifyDataSetChanged()
        }
    }
    processMessages(items)
    // Scrolls only when the caller asks and `b` is set.
    if (scrollToEnd && refreshWhatsApp.b) {
        binding.recyclerView.scrollToPosition(items.size - 1)
    }
}
