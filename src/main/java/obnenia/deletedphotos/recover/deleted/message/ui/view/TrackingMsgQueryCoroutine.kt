/*
 * Loads every chat message linked to one tracking id for the current app type and posts them to a
 * TrackingMsgViewModel as chat records. The suspend invoke runs TrackingMsgDbQuery on the IO
 * dispatcher. That class executes a raw Room join between tracking_record and chat, maps the rows
 * into ChatMessageEntity objects and converts them through the view model. Results come back
 * through a ValueHolder that is read after withContext completes and then go out through the view
 * model's LiveData.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.TrackingMsgViewModel

/**
 * 查询聊天消息
 */
class TrackingMsgQueryCoroutine(val model: TrackingMsgViewModel, val trackingId: Long) {

    suspend operator fun invoke() {
        val resultHolder = ValueHolder<List<ChatRecord>>()
        withContext(DispatcherHolder.ioDispatcher) {
            TrackingMsgDbQuery(trackingId, resultHolder = resultHolder, model = model).also { it() }
        }
        // A null holder value is published as an empty list; postValue delivers it on the main
        // thread.
        model.resultLiveData.postValue(resultHolder.value ?: emptyList())
    }

    class TrackingMsgDbQuery(val trackingId: Long,
                             val resultHolder: ValueHolder<List<ChatRecord>>, val model: TrackingMsgViewModel) {
        operator fun invoke() {
            val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingRecordDao() as TrackingRecordDaoImpl
            // No user-name filter here: two placeholders take the tracking id, then the app type.
            // The test showIn & 2 = 2 keeps rows with bit 2 set, so showIn 3 passes and showIn 4
            // does not.
            val roomQuery = RoomSQLiteQuery.acquire(
                "SELECT chat.*, tracking_record.unread, tracking_record.id FROM tracking_record INNER JOIN chat ON tracking_record.trackingId = ? AND tracking_record.chatTimeStamp = chat.timeStamp AND chat.appType = ? AND chat.showIn & 2 = 2 ORDER BY chat.timeStamp ASC",
                2)
            roomQuery.bindLong(1, trackingId)
            roomQuery.bindLong(2, AppConstants.currentAppType.toLong())
            // Room check that this blocking call is not made inside a suspending transaction.
            dao.__db.assertNotSuspendingTransaction()
            val cursor: Cursor = androidx.room.util.query(dao.__db, roomQuery, false, null)
            // The cursor and the pooled query are released in finally even when a column is
            // missing and getColumnIndexOrThrow throws.
            val chatMessageEntities: List<ChatMessageEntity> = try {
                val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
                val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
                val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
                val messageIndex = getColumnIndexOrThrow(cursor, "message")
                val hasWithdrawnIndex = getColumnIndexOrThrow(cursor, "hasWithdrawn")
                val hasReadIndex = getColumnIndexOrThrow(cursor, "hasRead")
                val fromUserIndex = getColumnIndexOrThrow(cursor, "fromUser")
                val isGroupConversationIndex = getColumnIndexOrThrow(cursor, "isGroupConversation")
                val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
                val showInIndex = getColumnIndexOrThrow(cursor, "showIn")
                val attachCountIndex = getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
                val unreadIndex = getColumnIndexOrThrow(cursor, "unread")
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                // Capacity is taken from the row count so the list does not regrow while it fills.
                val entities = ArrayList<ChatMessageEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = ChatMessageEntity()
                    entity.timestamp = cursor.getLong(timeStampIndex)
                    // columns the entity does not keep are still read
                    cursor.getString(userNameIndex)
                    cursor.getString(avatarPathIndex)
                    entity.text = cursor.getString(messageIndex)
                    cursor.getInt(hasWithdrawnIndex)
                    cursor.getInt(hasReadIndex)
                    cursor.getString(fromUserIndex)
                    cursor.getInt(isGroupConversationIndex)
                    cursor.getInt(appTypeIndex)
                    entity.flags = cursor.getInt(showInIndex)
                    entity.msgCount = cursor.getInt(attachCountIndex)
                    // Any nonzero unread value counts as unread.
                    entity.isUnread = cursor.getInt(unreadIndex) != 0
                    entity.id = cursor.getLong(idIndex)
                    entities.add(entity)
                }
                entities
            } finally {
                cursor.close()
                roomQuery.release()
            }
            val sizeMessage = "queryMessages chatMessages size: ${chatMessageEntities.size}"
            // The view model turns the entities into ChatRecord values for the holder.
            resultHolder.value = model.toChatRecords(chatMessageEntities)
        }
    }
}
