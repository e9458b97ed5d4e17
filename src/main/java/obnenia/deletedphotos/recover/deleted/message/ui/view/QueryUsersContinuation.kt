/*
 * Joins the user table with keyword_user through a pooled Room query and maps each cursor row by
 * hand into a KeywordUser. Each KeywordUser is then wrapped in a KeywordUserItem. The cursor and
 * the pooled query are freed in a finally block before any wrapping starts, and the list is
 * published only after the whole block finishes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserViewModel

/**
 * Loads the keyword users for trackingId and the current AppConstants.currentAppType, then posts them to
 * keywordUsers, sorted with the newest update first. Database reads run on the IO dispatcher. The
 * value is posted only after withContext returns, so observers never see a half-built list.
 */
suspend fun KeywordUserViewModel.queryUsers(trackingId: Long) {
    val keywordUserItems = mutableListOf<KeywordUserItem>()
    withContext(Dispatchers.IO) {
        val database = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
        // Users of the current app type that belong to the given tracking id, newest first
        val query = RoomSQLiteQuery.acquire(
            "SELECT user.userName, user.avatarPath, user.appType, keyword_user.id, keyword_user.trackingId, keyword_user.latestKeyWordDetectingMsg, keyword_user.totalKeyWordDetectingMsgCount, keyword_user.unreadKeyWordDetectingMsgCount, keyword_user.latestKeyWordDetectingMsg, keyword_user.latestMsgUpdateTimeStamp, keyword_user.notify, keyword_user.notificationUriStr FROM user INNER JOIN keyword_user ON user.userName = keyword_user.userName AND keyword_user.trackingId = ? AND user.appType = ?  ORDER BY keyword_user.latestMsgUpdateTimeStamp DESC",
            2
        )
        // Placeholders are filled by position. For example, trackingId 7 and app type 2 match only
        // rows where keyword_user.trackingId is 7 and user.appType is 2. Because this is an INNER
        // JOIN, the filters in ON act like WHERE, so users with no matching keyword_user row are
        // left out.
        query.bindLong(1, trackingId)
        query.bindLong(2, AppConstants.currentAppType.toLong())
        // Room requires this check before a blocking read on its database.
        database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(database, query, false, null)
        // The try yields the mapped list, while finally closes the cursor and returns the query to
        // Room's pool even if a column lookup or a read throws.
        val users = try {
            // Every index is looked up by name once before the loop, and the lookup throws if the
            // result set lacks that column.
            val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
            val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val trackingIdIndex = getColumnIndexOrThrow(cursor, "trackingId")
            val latestKeyWordMsgIndex = getColumnIndexOrThrow(cursor, "latestKeyWordDetectingMsg")
            val totalCountIndex = getColumnIndexOrThrow(cursor, "totalKeyWordDetectingMsgCount")
            val unreadCountIndex = getColumnIndexOrThrow(cursor, "unreadKeyWordDetectingMsgCount")
            // The query selects latestKeyWordDetectingMsg a second time
            val repeatedLatestKeyWordMsgIndex = getColumnIndexOrThrow(cursor, "latestKeyWordDetectingMsg")
            val latestMsgTimeIndex = getColumnIndexOrThrow(cursor, "latestMsgUpdateTimeStamp")
            val notifyIndex = getColumnIndexOrThrow(cursor, "notify")
            val notificationUriIndex = getColumnIndexOrThrow(cursor, "notificationUriStr")
            // The list is presized to the row count so it never has to grow while rows are added.
            val list = ArrayList<KeywordUser>(cursor.count)
            while (cursor.moveToNext()) {
                val user = KeywordUser()
                user.userName = cursor.getString(userNameIndex)
                user.avatarPath = cursor.getString(avatarPathIndex)
                user.appType = cursor.getInt(appTypeIndex)
                user.id = cursor.getLong(idIndex)
                user.trackingId = cursor.getLong(trackingIdIndex)
                user.latestKeyWordDetectingMsg = cursor.getString(latestKeyWordMsgIndex)
                user.totalKeyWordDetectingMsgCount = cursor.getInt(totalCountIndex)
                user.unreadKeyWordDetectingMsgCount = cursor.getInt(unreadCountIndex)
                user.latestKeyWordDetectingMsg = cursor.getString(repeatedLatestKeyWordMsgIndex)
                user.latestMsgUpdateTimeStamp = cursor.getLong(latestMsgTimeIndex)
                // The column holds an integer, and any nonzero value counts as true.
                user.notify = cursor.getInt(notifyIndex) != 0
                user.notificationUriStr = cursor.getString(notificationUriIndex)
                list.add(user)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // Items keep the query's order, newest update first, and every item gets false as its
        // second argument.
        users.forEach {
            keywordUserItems.add(
                KeywordUserItem(
                    keywordUser = it, false
                )
            )
        }
    }
    // Observers receive the complete list in a single update, or an empty list when no row
    // matched.
    keywordUsers.postValue(keywordUserItems)
}
