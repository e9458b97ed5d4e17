package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.TrackingMsgViewModel

/**
 * 查询聊天消息
 */
class TrackingMsgQueryCoroutine(val model: TrackingMsgViewModel, val trackingId: Long) {

    /**
     * Same flow as the keyword search: query on the IO dispatcher, then post the result.
     */
    suspend operator fun invoke() {
        val resultHolder = ValueHolder<List<ChatRecord>>()
        CoroutineBuilders.withContext(DispatcherHolder.ioDispatcher) {
            TrackingMsgDbQuery(trackingId, resultHolder = resultHolder, model = model).also { it() }
        }
        // A holder left unset posts an empty list rather than null.
        model.resultLiveData.postValue(resultHolder.value ?: emptyList())
    }

    class TrackingMsgDbQuery(val trackingId: Long,
                             val resultHolder: ValueHolder<List<ChatRecord>>, val model: TrackingMsgViewModel) {
        operator fun invoke() {
            val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingRecordDao() as TrackingRecordDaoImpl
            // Unlike the keyword search, this query filters by tracking id only, not by user name.
            // It keeps chats with bit 2 of showIn set, oldest first. The argument count 2 matches
            // the two binds.
            val roomQuery = RoomSQLiteQuery.acquire(
                "SELECT chat.*, tracking_record.unread, tracking_record.id FROM tracking_record INNER JOIN chat ON tracking_record.trackingId = ? AND tracking_record.chatTimeStamp = chat.timeStamp AND chat.appType = ? AND chat.showIn & 2 = 2 ORDER BY chat.timeStamp ASC",
                2)
            roomQuery.bindLong(1, trackingId)
            roomQuery.bindLong(2, AppConstants.appType.toLong())
            dao.db.assertNotSuspendingTransaction()
            // No cancellation signal is passed, so the query cannot be interrupted midway.
            val cursor: Cursor = DBUtil.query(dao.db, roomQuery, false, null)
            val chatMessageEntities: List<ChatMessageEntity> = try {
                // Lookups throw when a named column is absent from the result.
                val timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp")
                val userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName")
                val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
                val messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message")
                val hasWithdrawnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasWithdrawn")
                val hasReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead")
                val fromUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromUser")
                val isGroupConversationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupConversation")
                val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
                val showInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showIn")
                val attachCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
                val unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread")
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val entities = ArrayList<ChatMessageEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = ChatMessageEntity()
                    entity.timeStamp = cursor.getLong(timeStampIndex)
                    // columns the entity does not keep are still read
                    cursor.getString(userNameIndex)
                    cursor.getString(avatarPathIndex)
                    entity.message = cursor.getString(messageIndex)
                    cursor.getInt(hasWithdrawnIndex)
                    cursor.getInt(hasReadIndex)
                    cursor.getString(fromUserIndex)
                    cursor.getInt(isGroupConversationIndex)
                    cursor.getInt(appTypeIndex)
                    entity.showIn = cursor.getInt(showInIndex)
                    entity.userTrackingRecordAttachCount = cursor.getInt(attachCountIndex)
                    // Any nonzero stored value counts as unread.
                    entity.unread = cursor.getInt(unreadIndex) != 0
                    entity.id = cursor.getLong(idIndex)
                    entities.add(entity)
                }
                entities
            } finally {
                // The cursor is closed and the query returned to the pool even when reading a row
                // throws.
                cursor.close()
                roomQuery.release()
            }
            val sizeMessage = "queryMessages chatMessages size: ${chatMessageEntities.size}"
            resultHolder.value = model.toChatRecords(chatMessageEntities)
        }
    }
}
