/*
 * Sets the chat header's select-all button and count text from the number of selected messages,
 * compared with the screen's total.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

/** Shows the selected count in the chat detail's header, "All selected" when every message is. */
class SelectionListener(private val activity: ChatMsgActivity) : SelectionCallback {
    override fun onSelectedCountChanged(count: Int) {
        val binding = activity.getBinding() as ActivityChatMsgBinding
        // A zero count never counts as all, even when there are no messages. With 5 messages, a
        // count of 5 shows all-selected, and 3 shows the count followed by the selected label.
        val all = count > 0 && count == activity.totalItemCount
        binding.ivBtnSelector.isSelected = all
        binding.tvSelectedCount.text =
            if (all) activity.getString(R.string.all_selected) else "$count ${activity.getString(R.string.selected)}"
    }
}
