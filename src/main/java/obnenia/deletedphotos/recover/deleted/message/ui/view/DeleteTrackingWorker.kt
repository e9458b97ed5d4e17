/*
 * Removes one tracking entry and the rows that depend on it, as a blocking chain of Room calls
 * meant to run off the main thread. It first reads the chat rows linked to the tracking through
 * tracking_record, then deletes those records. For each chat, it then deletes or updates the row
 * depending on whether other records still refer to it. Next it recounts or removes the
 * keyword_user rows of the same tracking, and only then deletes the tracking row and logs an
 * event. Each count depends on the deletions made before it, so the order of steps must be kept.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

suspend fun deleteTrackingWorker(trackingEntity: TrackingEntity) {
    val application = ObneNiaApplication.getInstance()
    val chatDao = AppDatabase.getDatabase(application).mediaDao() as ChatDaoImpl
    // Hand-written join that selects chats of the current app type pointed to by this tracking's
    // records through their timestamp, only where showIn has the value 4 bit set, oldest first. It
    // must run before those records are deleted, or the join would find nothing.
    val chatQuery = RoomSQLiteQuery.acquire(
        "SELECT chat.* FROM chat INNER JOIN tracking_record WHERE tracking_record.chatTimeStamp = chat.timeStamp AND chat.appType = ? AND tracking_record.trackingId = ? AND showIn & 4 = 4 ORDER BY timeStamp ASC",
        2
    )
    chatQuery.bindLong(1, AppConstants.currentAppType.toLong())
    chatQuery.bindLong(2, trackingEntity.id)
    // Room's check that no suspending transaction is open on this thread, since the query below
    // blocks.
    chatDao.database.assertNotSuspendingTransaction()
    val chatCursor = androidx.room.util.query(chatDao.database, chatQuery, false, null)
    // Each cursor row is mapped by column name into a ChatEntity. A missing column makes
    // getColumnIndexOrThrow throw, and the finally block still closes the cursor and returns the
    // pooled query.
    val atts = try {
        val timeStampIndex = getColumnIndexOrThrow(chatCursor, "timeStamp")
        val userNameIndex = getColumnIndexOrThrow(chatCursor, "userName")
        val avatarPathIndex = getColumnIndexOrThrow(chatCursor, "avatarPath")
        val tagIndex = getColumnIndexOrThrow(chatCursor, "tag")
        val messageIndex = getColumnIndexOrThrow(chatCursor, "message")
        val hasWithdrawnIndex = getColumnIndexOrThrow(chatCursor, "hasWithdrawn")
        val hasReadIndex = getColumnIndexOrThrow(chatCursor, "hasRead")
        val fromUserIndex = getColumnIndexOrThrow(chatCursor, "fromUser")
        val isGroupConversationIndex = getColumnIndexOrThrow(chatCursor, "isGroupConversation")
        val appTypeIndex = getColumnIndexOrThrow(chatCursor, "appType")
        val showInIndex = getColumnIndexOrThrow(chatCursor, "showIn")
        val attachCountIndex = getColumnIndexOrThrow(chatCursor, "userTrackingRecordAttachCount")
        // Sized to the row count; an empty result skips all chat and keyword cleanup and goes
        // straight to deleting the tracking row.
        val result = ArrayList<ChatEntity>(chatCursor.count)
        while (chatCursor.moveToNext()) {
            val chatEntity = ChatEntity(chatCursor.getLong(timeStampIndex))
            chatEntity.userName = chatCursor.getString(userNameIndex)
            chatEntity.avatarPath = chatCursor.getString(avatarPathIndex)
            chatEntity.tag = chatCursor.getString(tagIndex)
            chatEntity.message = chatCursor.getString(messageIndex)
            // The booleans are stored as integers, so any nonzero value reads as true.
            chatEntity.hasWithdrawn = chatCursor.getInt(hasWithdrawnIndex) != 0
            chatEntity.hasRead = chatCursor.getInt(hasReadIndex) != 0
            chatEntity.fromUser = chatCursor.getString(fromUserIndex)
            chatEntity.isGroupConversation = chatCursor.getInt(isGroupConversationIndex) != 0
            chatEntity.appType = chatCursor.getInt(appTypeIndex)
            chatEntity.showIn = chatCursor.getInt(showInIndex)
            chatEntity.userTrackingRecordAttachCount = chatCursor.getInt(attachCountIndex)
            result.add(chatEntity)
        }
        result
    } finally {
        chatCursor.close()
        chatQuery.release()
    }
    // Deleting this tracking's records first means the per-chat counts below only see references
    // from other trackings.
    AppDatabase.getDatabase(application)
        .trackingRecordDao()
        .deleteByTrackingId(trackingEntity.id)

    if (atts.isNotEmpty()) {
        val updateList = mutableListOf<ChatEntity>()
        val deleteList = mutableListOf<ChatEntity>()
        for (chatEntity in atts) {
            // True when showIn has bit 1 or bit 2 set. Every row already has bit 4, so showIn = 5
            // counts as recalled (5 and 1 = 1), while showIn = 4 does not.
            val isRecalledMsg = chatEntity.showIn and 1 != 0 ||
                chatEntity.showIn and 2 != 0

            // A chat that any remaining tracking record still refers to is left untouched.
            if (AppDatabase.getDatabase(application)
                    .trackingRecordDao()
                    .countByChatTimeStamp(chatEntity.timeStamp) <= 0
            ) {
                // Orphaned recalled messages are kept, with showIn masked, and queued for update;
                // other orphaned chats are queued for deletion.
                if (isRecalledMsg) {
                    chatEntity.showIn = chatEntity.showIn and 0x1111111b
                    updateList.add(chatEntity)
                } else {
                    deleteList.add(chatEntity)
                }
            }
        }
        // Deletes and updates each go out as one batch call, and only when that batch is
        // non-empty.
        if (deleteList.isNotEmpty()) {
            AppDatabase.getDatabase(application)
                .mediaDao()
                .deleteMultiple(deleteList)
        }
        if (updateList.isNotEmpty()) {
            AppDatabase.getDatabase(application)
                .mediaDao()
                .updateMultiple(updateList)
        }

        val keywordUserDao = AppDatabase.getDatabase(application).keywordUserDao() as KeywordUserDao3
        val keywordQuery = RoomSQLiteQuery.acquire("SELECT * FROM keyword_user WHERE trackingId = ?", 1)
        keywordQuery.bindLong(1, trackingEntity.id)
        keywordUserDao.database.assertNotSuspendingTransaction()
        val keywordCursor = androidx.room.util.query(keywordUserDao.database, keywordQuery, false, null)
        val keywordUserEntities = try {
            val trackingIdIndex = getColumnIndexOrThrow(keywordCursor, "trackingId")
            val userNameIndex = getColumnIndexOrThrow(keywordCursor, "userName")
            val idIndex = getColumnIndexOrThrow(keywordCursor, "id")
            val totalCountIndex = getColumnIndexOrThrow(keywordCursor, "totalKeyWordDetectingMsgCount")
            val unreadCountIndex = getColumnIndexOrThrow(keywordCursor, "unreadKeyWordDetectingMsgCount")
            val latestMsgIndex = getColumnIndexOrThrow(keywordCursor, "latestKeyWordDetectingMsg")
            val latestTimeStampIndex = getColumnIndexOrThrow(keywordCursor, "latestMsgUpdateTimeStamp")
            val notifyIndex = getColumnIndexOrThrow(keywordCursor, "notify")
            val notificationUriIndex = getColumnIndexOrThrow(keywordCursor, "notificationUriStr")
            val result = ArrayList<KeywordUser2>(keywordCursor.count)
            while (keywordCursor.moveToNext()) {
                // The constructor takes trackingId and userName; the remaining columns fill c
                // through i in the order their indices were read.
                val keywordUserEntity = KeywordUser2(
                    keywordCursor.getLong(trackingIdIndex),
                    keywordCursor.getString(userNameIndex)
                )
                keywordUserEntity.c = keywordCursor.getLong(idIndex)
                keywordUserEntity.d = keywordCursor.getInt(totalCountIndex)
                keywordUserEntity.e = keywordCursor.getInt(unreadCountIndex)
                keywordUserEntity.f = keywordCursor.getString(latestMsgIndex)
                keywordUserEntity.g = keywordCursor.getLong(latestTimeStampIndex)
                keywordUserEntity.h = keywordCursor.getInt(notifyIndex) != 0
                keywordUserEntity.i = keywordCursor.getString(notificationUriIndex)
                result.add(keywordUserEntity)
            }
            result
        } finally {
            keywordCursor.close()
            keywordQuery.release()
        }

        val sizeLog = "deleteTracking keywordUsers size: ${keywordUserEntities.size}"

        if (keywordUserEntities.isNotEmpty()) {
            val deleteKeywordUserList = mutableListOf<KeywordUser2>()
            val updateKeywordUserList = mutableListOf<KeywordUser2>()

            for (keywordUserEntity in keywordUserEntities) {
                val mediaType = AppConstants.currentAppType
                var fromUser = keywordUserEntity.b
                // 按应用类型还原用户名
                when (mediaType) {
                    0 -> {}
                    1 -> fromUser = fromUser.replace("_wa4b", "")
                    2 -> fromUser = fromUser.replace("_gbwa", "")
                    else -> {
                        val index = fromUser.indexOf("_")
                        if (index != -1) fromUser = fromUser.substring(0, index)
                    }
                }

                val total = AppDatabase.getDatabase(application)
                    .trackingRecordDao()
                    .countByTrackingIdAndUser(keywordUserEntity.a, fromUser, AppConstants.currentAppType)

                // With no matching records left, the row is deleted. Otherwise it is kept and d, e
                // and f are overwritten with the fresh total, unread count and last message.
                if (total <= 0) {
                    deleteKeywordUserList.add(keywordUserEntity)
                } else {
                    updateKeywordUserList.add(keywordUserEntity)
                    val unread = AppDatabase.getDatabase(application)
                        .trackingRecordDao()
                        .countUnreadByTrackingIdAndUser(keywordUserEntity.a, fromUser, AppConstants.currentAppType)
                    val lastMessage = AppDatabase.getDatabase(application)
                        .trackingRecordDao()
                        .getLastMessage(keywordUserEntity.a, fromUser, AppConstants.currentAppType)
                    keywordUserEntity.d = total.toInt()
                    keywordUserEntity.e = unread.toInt()
                    keywordUserEntity.f = lastMessage
                }
            }

            // The deletion runs through the delete adapter inside an explicit transaction. If
            // handleMultiple throws, setTransactionSuccessful is never reached, so endTransaction
            // in finally rolls back and no listed row is removed.
            if (deleteKeywordUserList.isNotEmpty()) {
                val deleteDao = AppDatabase.getDatabase(application).keywordUserDao() as KeywordUserDao3
                deleteDao.database.assertNotSuspendingTransaction()
                deleteDao.database.beginTransaction()
                try {
                    deleteDao.deleteAdapter.handleMultiple(deleteKeywordUserList)
                    deleteDao.database.setTransactionSuccessful()
                } finally {
                    deleteDao.database.endTransaction()
                }
            }

            // The updates use the same transaction pattern and run after the deletions.
            if (updateKeywordUserList.isNotEmpty()) {
                val updateDao = AppDatabase.getDatabase(application).keywordUserDao() as KeywordUserDao3
                updateDao.database.assertNotSuspendingTransaction()
                updateDao.database.beginTransaction()
                try {
                    updateDao.updateAdapter.handleMultiple(updateKeywordUserList)
                    updateDao.database.setTransactionSuccessful()
                } finally {
                    updateDao.database.endTransaction()
                }
            }
        }
    }

    // The tracking row is removed last, after the rows that refer to it, and this happens even
    // when no chats were found.
    AppDatabase.getDatabase(application)
        .trackingDao()
        .delete(trackingEntity)

    // Reached only if every step above completed without throwing.
    Analytics.logEvent("delete_keyword")
}
