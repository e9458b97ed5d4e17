/*
 * Loads the chat messages recorded under one tracking id for one user and posts them to a view
 * model as chat records. The suspend invoke hands the blocking database work to KeywordMsgDbQuery
 * on the IO dispatcher. That class normalises the user name, runs a raw Room join between
 * tracking_record and chat, maps each row to a ChatMessageEntity and converts the list through the
 * view model. The result travels back through a shared ValueHolder, which the outer coroutine
 * reads only after withContext returns and then publishes on the view model's LiveData.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordMsgViewModel

/**
 * 搜索聊天关键字消息
 */
class KeywordMsgQueryCoroutine(val model: KeywordMsgViewModel, val userName: String, val appType: Int,
                               val trackingId: Long) {

    suspend operator fun invoke() {
        // Filled inside the IO block and read after it returns, so the list crosses back without
        // withContext returning a value.
        val resultHolder = ValueHolder<List<ChatRecord>>()
        withContext(DispatcherHolder.ioDispatcher) {
            KeywordMsgDbQuery(userName, appType, trackingId,
                resultHolder = resultHolder, model = model).also { it() }
        }
        // postValue hands the list to the main thread from whichever thread resumes here; a null
        // holder value is published as an empty list.
        model.resultLiveData.postValue(resultHolder.value ?: emptyList())
    }

    class KeywordMsgDbQuery(val userName: String, val appType: Int, val trackingId: Long,
                            val resultHolder: ValueHolder<List<ChatRecord>>, val model: KeywordMsgViewModel) {
        /**
         * Blocking call; it must run off the main thread, as invoke arranges through the IO
         * dispatcher.
         */
        operator fun invoke() {
            var userNameConvert = userName
            // strip the app-specific suffix from the user name
            when (appType) {
                0 -> {
                }
                // For example, appType 1 turns "user_wa4b" into "user", while appType 0 leaves the
                // name unchanged.
                1 -> {
                    userNameConvert = userName.replace("_wa4b", "")
                }
                2 -> {
                    userNameConvert = userName.replace("_gbwa", "")
                }
                else -> {
                    // Any other appType keeps only the part before the first underscore, so
                    // "user_a_b" becomes "user"; a name without an underscore stays whole.
                    val index = userName.indexOf("_")
                    userNameConvert = if (index != -1) {
                        userName.substring(0, index)
                    } else {
                        userName
                    }
                }
            }
            val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingRecordDao() as TrackingRecordDaoImpl
            // The name is trimmed using the constructor's appType, but rows are filtered by
            // AppConstants.currentAppType. The same value is bound to both the tracking_record and chat
            // columns.
            val boundAppType = AppConstants.currentAppType.toLong()
            // Four placeholders are bound in order below: tracking id, converted user name, then
            // the same app type twice. The test showIn & 4 = 4 keeps only rows whose bit 4 is set,
            // so showIn 6 passes and showIn 2 does not.
            val roomQuery = RoomSQLiteQuery.acquire(
                "SELECT chat.*, tracking_record.unread, tracking_record.id FROM tracking_record INNER JOIN chat ON tracking_record.trackingId = ? AND tracking_record.userName = ? AND tracking_record.appType = ? AND tracking_record.chatTimeStamp = chat.timeStamp AND chat.appType = ? AND showIn & 4 = 4 ORDER BY chat.timeStamp ASC",
                4)
            roomQuery.bindLong(1, trackingId)
            roomQuery.bindString(2, userNameConvert)
            roomQuery.bindLong(3, boundAppType)
            roomQuery.bindLong(4, boundAppType)
            // Room check that this blocking query is not issued inside a suspending transaction.
            dao.__db.assertNotSuspendingTransaction()
            val cursor: Cursor = androidx.room.util.query(dao.__db, roomQuery, false, null)
            // The finally block closes the cursor and returns the pooled query even when a column
            // lookup throws.
            val query: List<ChatMessageEntity> = try {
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
            // The view model turns the entities into ChatRecord values for the holder.
            resultHolder.value = model.toChatRecords(query)
        }

    }
}
