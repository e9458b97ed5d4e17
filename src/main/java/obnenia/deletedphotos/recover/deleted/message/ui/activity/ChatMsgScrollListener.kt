/*
 * Asks the ChatMsgActivity it was built with to prefetch visible items when the RecyclerView comes
 * to rest or the user starts dragging; the settling state is ignored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.recyclerview.widget.RecyclerView

internal class ChatMsgScrollListener(
    private val activity: ChatMsgActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING -> activity.prefetchVisibleItems()
        }
    }
}
