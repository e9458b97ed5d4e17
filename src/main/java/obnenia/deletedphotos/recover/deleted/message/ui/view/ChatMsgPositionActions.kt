package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

// The steps ChatMsgActivity runs on its coroutines to place the list and mark what is seen.

/** Finds the row of the first unread message; the position stays -1 (the last row) when all are read. */
fun FindInitialPositionAction(
    activity: ChatMsgActivity,
    list: ArrayList<ChatItem>,
    positionHolder: Ref.IntRef
): suspend CoroutineScope.() -> Unit = {
    positionHolder.element = list.indexOfFirst { it.type == 0 && it.entity?.hasRead == false }
}

/** Scrolls to the row found by FindInitialPositionAction, or to the last row. */
fun ScrollToPositionAction(
    activity: ChatMsgActivity,
    positionHolder: Ref.IntRef,
    list: ArrayList<ChatItem>
): suspend CoroutineScope.() -> Unit = {
    val manager = activity.binding.rvMsg.layoutManager as LinearLayoutManager
    val position = positionHolder.element
    manager.scrollToPosition(if (position < 0) list.size - 1 else position)
}

/**
 * Marks the unread messages shown between first and last as read, then rebinds each of those rows
 * through the activity's message handler (what 1, position, entity).
 */
fun LoadVisibleItemsAction(
    activity: ChatMsgActivity,
    first: Int,
    last: Int
): suspend CoroutineScope.() -> Unit = {
    if (first >= 0) {
        val items = activity.mAdapter.items
        val seen = (first..minOf(last, items.size - 1)).filter {
            items[it].type == 0 && items[it].entity?.hasRead == false
        }
        if (seen.isNotEmpty()) {
            val entities = seen.map { items[it].entity!! }
            entities.forEach { it.hasRead = true }
            withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(activity).mediaDao().updateMultiple(entities)
            }
            seen.forEachIndexed { i, position ->
                activity.messageHandler.obtainMessage(1, position, 0, entities[i]).sendToTarget()
            }
        }
    }
}

/**
 * Opening a chat reads it: the user's unread count goes to 0. Without the storage permission or
 * the media folder access, the tip offers "Allow".
 */
fun InitDataLambda(activity: ChatMsgActivity): suspend CoroutineScope.() -> Unit = {
    val user = activity.mUserEntity
    if (user.unreadCount != 0) {
        user.unreadCount = 0
        AppDatabase.getDatabase(activity).userDao().updateUser(user)
    }
    if (!PermissionChecker.hasStoragePermission() || !PermissionChecker.hasMediaFolderAccess()) {
        withContext(Dispatchers.Main) {
            activity.binding.gpTips.visibility = android.view.View.VISIBLE
            activity.binding.tvTipsContent.text = activity.getString(obnenia.deletedphotos.recover.deleted.message.R.string.chat_storage_tips)
            activity.binding.tvTipsAction.text = activity.getString(obnenia.deletedphotos.recover.deleted.message.R.string.txt_allow)
        }
    }
}
