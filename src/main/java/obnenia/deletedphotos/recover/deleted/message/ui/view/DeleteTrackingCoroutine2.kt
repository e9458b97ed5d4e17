/*
 * Deletes a tracking entry together with the chat rows recorded for it. The outer class moves to
 * the IO dispatcher, runs the inner class's blocking work, then posts true to loadingState. The
 * inner class reads matching chat rows with a hand-written Room query and sorts each row into a
 * delete list or a decrement-and-update list. It writes both lists, then removes the tracking
 * record rows and the tracking entity itself.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.TrackingViewModel

class DeleteTrackingCoroutine2(private val viewModel: TrackingViewModel, private val entity: TrackingEntity) {
    suspend operator fun invoke() {

        // withContext suspends until the inner work has finished, so loadingState is posted only
        // after every delete and update has run.
        withContext(Dispatchers.IO) {
            DeleteTrackingCoroutineInner(entity,viewModel).invoke()
        }
        viewModel.loadingState.postValue(true)
    }
}
class DeleteTrackingCoroutineInner(private val entity: TrackingEntity,private val viewModel: TrackingViewModel){
    operator fun invoke() {
        val appContext = ObneNiaApplication.getInstance()
        val chatDao = AppDatabase.getDatabase(appContext).mediaDao()
        // Throws before any database work if the entity has no userName.
        val userName = entity.userName!!
        val appType = AppConstants.currentAppType
        val chatDaoImpl = chatDao as ChatDaoImpl
        // Selects only rows for this user and the current app type whose showIn has the 2 bit set,
        // oldest first. The two placeholders are bound on the next lines.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat WHERE userName = ? AND appType = ? AND showIn & 2 = 2 ORDER BY timeStamp ASC",
            2
        )
        query.bindString(1, userName)
        query.bindLong(2, appType.toLong())
        chatDaoImpl.database.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(chatDaoImpl.database, query, false, null)
        // The cursor is closed and the pooled query released in finally, even when
        // getColumnIndexOrThrow fails because a column is missing.
        val chatEntityList = try {
            val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
            val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
            val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
            val tagIndex = getColumnIndexOrThrow(cursor, "tag")
            val messageIndex = getColumnIndexOrThrow(cursor, "message")
            val hasWithdrawnIndex = getColumnIndexOrThrow(cursor, "hasWithdrawn")
            val hasReadIndex = getColumnIndexOrThrow(cursor, "hasRead")
            val fromUserIndex = getColumnIndexOrThrow(cursor, "fromUser")
            val isGroupConversationIndex = getColumnIndexOrThrow(cursor, "isGroupConversation")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
            val showInIndex = getColumnIndexOrThrow(cursor, "showIn")
            val attachCountIndex = getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
            val list = ArrayList<ChatEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val chatEntity = ChatEntity(cursor.getLong(timeStampIndex))
                chatEntity.userName = cursor.getString(userNameIndex)
                chatEntity.avatarPath = cursor.getString(avatarPathIndex)
                chatEntity.tag = cursor.getString(tagIndex)
                chatEntity.message = cursor.getString(messageIndex)
                chatEntity.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
                chatEntity.hasRead = cursor.getInt(hasReadIndex) != 0
                chatEntity.fromUser = cursor.getString(fromUserIndex)
                chatEntity.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
                chatEntity.appType = cursor.getInt(appTypeIndex)
                chatEntity.showIn = cursor.getInt(showInIndex)
                chatEntity.userTrackingRecordAttachCount = cursor.getInt(attachCountIndex)
                list.add(chatEntity)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // When no rows match, only the tracking record rows and the tracking entity further down
        // are removed.
        if (chatEntityList.isNotEmpty()) {
            val updateList = mutableListOf<ChatEntity>()
            val deleteList = mutableListOf<ChatEntity>()
            for (chatEntity in chatEntityList) {
                // Rows older than the entry's creation time are left alone. With createTimeStamp
                // 1000, a row at 999 is skipped and a row at 1000 is handled.
                if (chatEntity.timeStamp >= entity.createTimeStamp) {
                    val showIn = chatEntity.showIn
                    // A row whose showIn also has the 1 or 4 bit set is never deleted, only
                    // decremented. For example, showIn 6 with count 2 stays showIn 6 with count 1.
                    if ((showIn and 1) != 0 || (showIn and 4) != 0) {
                        forceUpdateChatAttach2(chatEntity, updateList)
                        continue
                    }
                    // Otherwise a row with at most one attachment is deleted outright, and a
                    // shared row only loses one from its count.
                    if (chatEntity.userTrackingRecordAttachCount <= 1) {
                        deleteList.add(chatEntity)
                    } else {
                        forceUpdateChatAttach2(chatEntity, updateList)
                    }
                }
            }
            // Deletes run before updates, and each call is made only when its list has rows.
            if (deleteList.isNotEmpty()) {
                AppDatabase.getDatabase(appContext).mediaDao().deleteMultiple(deleteList)
            }
            if (updateList.isNotEmpty()) {
                AppDatabase.getDatabase(appContext).mediaDao().updateMultiple(updateList)
            }
        }
        //删除TrackTime数据
        AppDatabase.getDatabase(appContext).trackingRecordDao().deleteByTrackingId(entity.id)
        //删除Tracking数据
        AppDatabase.getDatabase(appContext).trackingDao().delete(entity)
        Analytics.logEvent("delete_contact")
    }

    // 关联数减一并加入更新列表，最后一个关联时同时修改 showIn
    private fun forceUpdateChatAttach2(chatEntity: ChatEntity, updateList: MutableList<ChatEntity>) {
        // On the last attachment, the mask clears the 2 bit, so the row no longer matches the
        // showIn & 2 query. For example, showIn 3 with count 1 becomes showIn 1 with count 0.
        if (chatEntity.userTrackingRecordAttachCount <= 1) {
            chatEntity.showIn = chatEntity.showIn and 0x1111111D
        }
        chatEntity.userTrackingRecordAttachCount--
        updateList.add(chatEntity)
    }
}
