package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

// The steps of ChatMsgActivity's coroutines: load, show, search and the network tip.

/**
 * Loads the user's messages still shown in the chat (all, or only the deleted ones with filter 2)
 * into the activity's items, a date header before each new day; the last row goes to lastItemHolder.
 */
fun UpdateChatMsgAction(
    activity: ChatMsgActivity,
    keepSelection: Boolean,
    lastItemHolder: Ref.ObjectRef<ChatItem>
): suspend CoroutineScope.() -> Unit = {
    val user = activity.mUserEntity
    val list = AppDatabase.getDatabase(activity).mediaDao().getVisibleByUser(user.userName, activity.accountType)
        .filter { activity.filterType == 1 || it.hasWithdrawn }
    synchronized(activity.updateLock) {
        activity.items.clear()
        for (chat in list) {
            val date = TimeFormatter.format(chat.timeStamp, AppConstants.DATE_FORMAT)
            if (activity.items.isEmpty() || activity.items.last().date != date) {
                activity.items.add(ChatItem(1, chat.timeStamp, date, chat))
            }
            activity.items.add(ChatItem(0, chat.timeStamp, date, chat))
        }
        activity.totalItemCount = list.size
        lastItemHolder.element = activity.items.lastOrNull()
    }
}

/**
 * Hands the loaded rows to the adapter (keeping the selected messages that are still there when
 * asked), then places the list once.
 */
fun RefreshMessagesAction(
    activity: ChatMsgActivity,
    keepSelection: Boolean,
    lastItemHolder: Ref.ObjectRef<ChatItem>
): suspend CoroutineScope.() -> Unit = {
    val adapter = activity.mAdapter
    val rows = synchronized(activity.updateLock) { ArrayList(activity.items) }
    adapter.items = rows
    if (keepSelection) {
        adapter.selectedEntities.retainAll(rows.mapNotNull { it.entity }.toSet())
    } else {
        adapter.selectedEntities.clear()
    }
    adapter.notifyDataSetChanged()
    adapter.selectionListener?.onSelectedCountChanged(adapter.selectedEntities.size)
    if (lastItemHolder.element != null) {
        ChatMsgActivity.locateInitialPosition(activity, rows)
    }
}

/** Moves to the next (or previous) row holding the searched word. */
fun GotoTargetMsgAction(forward: Boolean, activity: ChatMsgActivity): suspend CoroutineScope.() -> Unit = {
    val target = activity.currentMatchIndex + if (forward) 1 else -1
    if (target >= 0 && target < activity.selectedPositions.size) {
        activity.previousMatchIndex = activity.currentMatchIndex
        activity.currentMatchIndex = target
        (activity.binding.rvMsg.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(activity.selectedPositions[target], 0)
    }
    activity.updateSearchButtons()
}

/** When the list stops scrolling, the messages now shown are marked as read. */
class InitAdapterScrollListener(private val activity: ChatMsgActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ChatMsgActivity.prefetchVisibleItems(activity)
        }
    }
}

/** Back online: the offline tip goes, unless the tip is asking for the storage permission. */
fun OnAvailableAction(activity: ChatMsgActivity): suspend CoroutineScope.() -> Unit = {
    if (activity.binding.tvTipsAction.text != activity.getString(R.string.txt_allow)) {
        activity.showNetworkState(true)
    }
}

/** Offline: the tip tells since when. */
fun OnLostAction(activity: ChatMsgActivity): suspend CoroutineScope.() -> Unit = {
    activity.showNetworkState(false)
}
