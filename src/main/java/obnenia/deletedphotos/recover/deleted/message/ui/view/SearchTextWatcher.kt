/*
 * Runs a chat-detail search on each edit. It resets the match list and cursor, collects the
 * positions of matching text rows, sets the highlight, then refreshes the search buttons.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.text.Editable
import android.text.TextWatcher
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

/** Highlights the typed word in the chat detail and collects the rows of the messages holding it. */
class SearchTextWatcher(private val activity: ChatMsgActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString().orEmpty()
        activity.selectedPositions.clear()
        // -1 means no match is current yet; the match list is rebuilt from scratch on every edit.
        activity.currentMatchIndex = -1
        if (keyword.isEmpty()) {
            activity.setSearchKeyword(null)
        } else {
            // Only type 0 rows whose message contains the keyword are collected. contains is
            // case-sensitive, so "Hi" misses "hi there".
            activity.mAdapter.items.forEachIndexed { position, item ->
                if (item.type == 0 && item.entity?.message?.contains(keyword) == true) {
                    activity.selectedPositions.add(position)
                }
            }
            activity.setSearchKeyword(keyword)
        }
        activity.updateSearchButtons()
    }
}
