/*
 * On the IO dispatcher, deletes every selected keyword user in keywordUsers along with its
 * tracking records and any chats left unreferenced, then refreshes the stored counts of the
 * tracking given by trackingId. For each entry the chats are read first, because the join that
 * finds them goes through tracking_record rows that the next step deletes. Each chat is then
 * deleted or rewritten based on its showIn bits, and the keyword user row is removed. deleteResult
 * is posted true once the IO block returns.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserViewModel

suspend fun KeywordUserViewModel.delete(trackingId: Long) {

    withContext(Dispatchers.IO) {
        // A null list skips all work, but deleteResult is still posted below.
        val list = keywordUsers.value
        if (null != list) {
            val application = ObneNiaApplication.getInstance()
            // Set once any entry is selected, and only then are the tracking counts recomputed.
            var wasSelected = false

            for (con in list) {
                if (con.selected) {
                    wasSelected = true
                    val keywordUser = con.keywordUser

                    // 查询该联系人在本追踪下的聊天记录
                    val chatDao = AppDatabase.getDatabase(application).mediaDao() as ChatDaoImpl
                    val userName = keywordUser.userName
                    // Selects this user's chats for the current app that a tracking_record row of
                    // this entry's tracking points at by timestamp, limited to rows whose showIn
                    // has the 4 bit set. The 3 is the number of bind arguments.
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT chat.* FROM chat INNER JOIN tracking_record WHERE tracking_record.chatTimeStamp = chat.timeStamp AND tracking_record.trackingId = ? AND chat.userName = ? AND chat.appType = ? AND showIn & 4 = 4",
                        3
                    )
                    query.bindLong(1, keywordUser.trackingId)
                    // In SQL, = NULL matches nothing, so a null userName gives an empty chat list.
                    if (userName == null) {
                        query.bindNull(2)
                    } else {
                        query.bindString(2, userName)
                    }
                    query.bindLong(3, AppConstants.currentAppType.toLong())
                    chatDao.database.assertNotSuspendingTransaction()
                    // Runs the query directly on the Room database with no cancellation signal.
                    val cursor = androidx.room.util.query(chatDao.database, query, false, null)
                    val chats = try {
                        val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
                        val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
                        val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
                        val tagIndex = getColumnIndexOrThrow(cursor, "tag")
                        val messageIndex = getColumnIndexOrThrow(cursor, "message")
                        val hasWithdrawnIndex = getColumnIndexOrThrow(cursor, "hasWithdrawn")
                        val hasReadIndex = getColumnIndexOrThrow(cursor, "hasRead")
                        val fromUserIndex = getColumnIndexOrThrow(cursor, "fromUser")
                        val isGroupConversationIndex =
                            getColumnIndexOrThrow(cursor, "isGroupConversation")
                        val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
                        val showInIndex = getColumnIndexOrThrow(cursor, "showIn")
                        val attachCountIndex =
                            getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
                        // Sized to the row count so the list does not grow while filling.
                        val result = ArrayList<ChatEntity>(cursor.count)
                        while (cursor.moveToNext()) {
                            val chat = ChatEntity(cursor.getLong(timeStampIndex))
                            chat.userName = cursor.getString(userNameIndex)
                            chat.avatarPath = cursor.getString(avatarPathIndex)
                            chat.tag = cursor.getString(tagIndex)
                            chat.message = cursor.getString(messageIndex)
                            chat.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
                            chat.hasRead = cursor.getInt(hasReadIndex) != 0
                            chat.fromUser = cursor.getString(fromUserIndex)
                            chat.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
                            chat.appType = cursor.getInt(appTypeIndex)
                            chat.showIn = cursor.getInt(showInIndex)
                            chat.userTrackingRecordAttachCount = cursor.getInt(attachCountIndex)
                            result.add(chat)
                        }
                        result
                    } finally {
                        // Closes the cursor and returns the query to Room's pool even when a
                        // column lookup throws.
                        cursor.close()
                        query.release()
                    }

                    // 按应用类型去掉用户名的后缀
                    var name: String = keywordUser.userName
                    // Strips the app suffix so the name matches tracking records. appType 1 turns
                    // abc_wa4b into abc and 2 removes _gbwa. 0 keeps the name, and any other type
                    // cuts at the first underscore, so abc_x_y becomes abc.
                    when (keywordUser.appType) {
                        0 -> {}
                        1 -> name = name.replace("_wa4b", "")
                        2 -> name = name.replace("_gbwa", "")
                        else -> {
                            val index = name.indexOf("_")
                            if (index != -1) {
                                name = name.substring(0, index)
                            }
                        }
                    }

                    val recordDao =
                        AppDatabase.getDatabase(application).trackingRecordDao() as TrackingRecordDaoImpl
                    recordDao.__db.assertNotSuspendingTransaction()
                    // Deletes records by stripped name and this entry's own trackingId, which may
                    // differ from the function's trackingId parameter.
                    val recordStatement = recordDao.deleteByUserAndTrackingIdStatement.acquire()
                    recordStatement.bindString(1, name)
                    recordStatement.bindLong(2, keywordUser.trackingId)
                    // The delete gets its own transaction, and the statement goes back to the DAO
                    // in finally for reuse.
                    recordDao.__db.beginTransaction()
                    try {
                        recordStatement.executeUpdateDelete()
                        recordDao.__db.setTransactionSuccessful()
                    } finally {
                        recordDao.__db.endTransaction()
                        recordDao.deleteByUserAndTrackingIdStatement.release(recordStatement)
                    }

                    if (chats.isNotEmpty()) {
                        val deleteList = ArrayList<ChatEntity>()
                        val updateList = ArrayList<ChatEntity>()
                        for (chat in chats) {
                            val showIn = chat.showIn
                            // Bits 1 and 2 mark a chat shown elsewhere. showIn 5 counts as shown
                            // elsewhere, while showIn 4 does not and is deleted.
                            val shownElsewhere = (showIn and 1) != 0 || (showIn and 2) != 0
                            val trackingRecordDao = AppDatabase.getDatabase(application).trackingRecordDao()
                            // Only chats that no remaining tracking record references are touched,
                            // so chats still linked to other trackings stay unchanged.
                            if (trackingRecordDao.countByChatTimeStamp(chat.timeStamp) <= 0L) {
                                // 仍在其他位置显示的聊天只更新 showIn，否则删除
                                if (shownElsewhere) {
                                    chat.showIn = chat.showIn and 0x1111111b
                                    updateList.add(chat)
                                    continue
                                }
                                deleteList.add(chat)
                            }
                        }
                        // Deletes and updates are batched into one DAO call each and skipped when
                        // empty.
                        if (deleteList.isNotEmpty()) {
                            AppDatabase.getDatabase(application).mediaDao().deleteMultiple(deleteList)
                        }
                        if (updateList.isNotEmpty()) {
                            AppDatabase.getDatabase(application).mediaDao().updateMultiple(updateList)
                        }
                    }
                    // The keyword user row goes last, after its records and chats are handled.
                    AppDatabase.getDatabase(application).keywordUserDao().deleteById(keywordUser.id)
                }
            }

            if (wasSelected) {
                // 更新数据库的数据条数
                val totalCount = AppDatabase.getDatabase(application).trackingRecordDao()
                    .countByTrackingIdAndApp(trackingId, AppConstants.currentAppType)

                // Writes the remaining record count for the function's trackingId and the current
                // app into the tracking row.
                val trackingDao = AppDatabase.getDatabase(application).trackingDao() as TrackingDaoImpl
                trackingDao.__db.assertNotSuspendingTransaction()
                val totalStatement = trackingDao.__preparedStmtOfUpdateTotalCount.acquire()
                // Bind index 1 takes the count and index 2 the tracking id.
                totalStatement.bindLong(1, totalCount.toInt().toLong())
                totalStatement.bindLong(2, trackingId)
                trackingDao.__db.beginTransaction()
                try {
                    totalStatement.executeUpdateDelete()
                    trackingDao.__db.setTransactionSuccessful()
                } finally {
                    trackingDao.__db.endTransaction()
                    trackingDao.__preparedStmtOfUpdateTotalCount.release(totalStatement)
                }

                // 刷新未读消息数
                val unreadCount = AppDatabase.getDatabase(application).trackingRecordDao()
                    .countUnreadByTrackingIdAndApp(trackingId, AppConstants.currentAppType)

                // Unread count is recomputed the same way after the deletes.
                AppDatabase.getDatabase(application).trackingDao().updateUnreadCount(
                    trackingId,
                    unreadCount.toInt()
                )
            }
        }
    }
    // postValue can be called from any thread, and it runs even when nothing was selected.
    deleteResult.postValue(true)
}
