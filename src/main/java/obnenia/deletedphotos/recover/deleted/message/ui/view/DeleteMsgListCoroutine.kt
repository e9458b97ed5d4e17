/*
 * Deletes the given chat messages on the IO dispatcher, then refreshes the screen on Main. Each
 * entry is either removed from the table or, if its showIn has the 2 or 4 bit set, kept and
 * rewritten with a reduced showIn mask. Afterwards a hand-built Room query reads back the newest
 * remaining chat of the activity's user and account type, and its message becomes the user's
 * lastMessage. The activity clears its selection and reloads only after all of this database work
 * finishes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity

suspend fun deleteMsgList(deleteDataList : ArrayList<ChatEntity>, chatMsgActivity: ChatMsgActivity){
    // An empty list returns at once, so there is no thread switch, no database write and no UI
    // reset.
    if(deleteDataList.size<=0) return

    withContext(Dispatchers.IO){
        val softDeleteList = ArrayList<ChatEntity>()
        val trueDeleteList = ArrayList<ChatEntity>()

        // Entries carrying flag 2 or 4 are kept with a reduced flag mask, all others are deleted
        deleteDataList.forEach{
            val showIn = it.showIn
            if(showIn and 2 != 0
                || showIn and 4 !=0) {
                softDeleteList.add(it)
                // The mask clears the value-1 bit, which the lookup below filters on: showIn 3
                // becomes 2 and 7 becomes 6, so these rows no longer count as the latest chat.
                it.showIn = showIn and 0x1111111e
            } else {
                trueDeleteList.add(it)
            }
        }
        if(trueDeleteList.isNotEmpty()) {
            AppDatabase.getDatabase(chatMsgActivity).mediaDao().deleteMultiple(trueDeleteList)
        }

        if(softDeleteList.isNotEmpty()) {
            AppDatabase.getDatabase(chatMsgActivity).mediaDao().updateMultiple(softDeleteList)
        }

        // Latest chat of this user that is still shown in the chat list
        val mediaDao = AppDatabase.getDatabase(chatMsgActivity).mediaDao() as ChatDaoImpl
        val lookupUserName = chatMsgActivity.mUserEntity.userName
        val accountType = chatMsgActivity.accountType
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat WHERE userName = ? AND appType = ? AND showIn & 1 = 1 ORDER BY timeStamp DESC LIMIT 1",
            2
        )
        // SQL never matches userName = NULL, so a missing user name finds no row and leads to an
        // empty lastMessage.
        if (lookupUserName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, lookupUserName)
        }
        query.bindLong(2, accountType.toLong())
        mediaDao.database.assertNotSuspendingTransaction()
        val cursor = dbQuery(mediaDao.database, query, false, null)
        // The finally block closes the cursor and releases the query even when a column is missing
        // and getColumnIndexOrThrow throws.
        val lastRecord: ChatEntity? = try {
            val timeStampColumn = getColumnIndexOrThrow(cursor, "timeStamp")
            val userNameColumn = getColumnIndexOrThrow(cursor, "userName")
            val avatarPathColumn = getColumnIndexOrThrow(cursor, "avatarPath")
            val tagColumn = getColumnIndexOrThrow(cursor, "tag")
            val messageColumn = getColumnIndexOrThrow(cursor, "message")
            val hasWithdrawnColumn = getColumnIndexOrThrow(cursor, "hasWithdrawn")
            val hasReadColumn = getColumnIndexOrThrow(cursor, "hasRead")
            val fromUserColumn = getColumnIndexOrThrow(cursor, "fromUser")
            val isGroupConversationColumn = getColumnIndexOrThrow(cursor, "isGroupConversation")
            val appTypeColumn = getColumnIndexOrThrow(cursor, "appType")
            val showInColumn = getColumnIndexOrThrow(cursor, "showIn")
            val attachCountColumn = getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
            // No row means this user has no chat of this appType with showIn & 1 set, so
            // lastRecord becomes null.
            if (cursor.moveToFirst()) {
                ChatEntity(cursor.getLong(timeStampColumn)).apply {
                    userName = cursor.getString(userNameColumn)
                    avatarPath = cursor.getString(avatarPathColumn)
                    tag = cursor.getString(tagColumn)
                    message = cursor.getString(messageColumn)
                    hasWithdrawn = cursor.getInt(hasWithdrawnColumn) != 0
                    hasRead = cursor.getInt(hasReadColumn) != 0
                    fromUser = cursor.getString(fromUserColumn)
                    isGroupConversation = cursor.getInt(isGroupConversationColumn) != 0
                    appType = cursor.getInt(appTypeColumn)
                    showIn = cursor.getInt(showInColumn)
                    userTrackingRecordAttachCount = cursor.getInt(attachCountColumn)
                }
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        val lastMessage = lastRecord?.message ?: ""
        // also changes the activity's own mUserEntity before it is written, so the in-memory user
        // and the stored row agree.
        AppDatabase.getDatabase(chatMsgActivity).userDao().updateUser(chatMsgActivity.mUserEntity.also {
            it.lastMessage = lastMessage
        })
    }

    // Runs only after the IO block has returned, so the reload sees the finished deletes and
    // updates.
    withContext(Dispatchers.Main){
        chatMsgActivity.clearSelectedItems()
        chatMsgActivity.setPageMode(0)
        chatMsgActivity.updateChatMsg()
    }
}
