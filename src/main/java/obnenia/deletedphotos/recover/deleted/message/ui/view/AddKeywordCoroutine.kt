/*
 * Adds a tracking keyword for the current app type and reports the outcome through the view
 * model's LiveData. An empty keyword posts state 4 at once. Otherwise, on the IO dispatcher, a
 * Room query looks for a keyword row (trackingType 1) with the same keyword and app type. The
 * state becomes 3 if such a row exists, or stays 1 after a new row is inserted. In both cases a
 * preference counter of add attempts is incremented before the state is posted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordViewModel

suspend fun addKeywordCoroutine(keyword: String, viewModel: KeywordViewModel) {
    // Returns before any database or preference work, so the add counter is not incremented for an
    // empty keyword.
    if (StringUtils2.isEmpty(keyword)) {
        viewModel.stateLiveData.postValue(KeywordState(4))
        return
    }
    val keywordState = KeywordState(1)
    withContext(Dispatchers.IO) {
        // Read once and reused, so the lookup and the insert use the same app type.
        val appType = AppConstants.currentAppType
        val context = ObneNiaApplication.getInstance()
        // The cast exposes the DAO's database handle, which the hand-built query below runs
        // against.
        val dao = AppDatabase.getDatabase(context).trackingDao() as TrackingDaoImpl
        // Looks up a keyword entry that already exists for the current app type
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM tracking WHERE trackingType = 1 AND keyword = ? AND appType = ?",
            2
        )
        // Parameters are 1-based and follow the placeholder order: keyword first, app type second.
        query.bindString(1, keyword)
        query.bindLong(2, appType.toLong())
        // Room's check that the calling thread is not inside a suspending transaction before a
        // blocking query runs.
        dao.__db.assertNotSuspendingTransaction()
        val cursor = query(dao.__db, query, false, null)
        val byWord: TrackingEntity? = try {
            // Each lookup throws if the column is missing, before any row is read; the finally
            // block still closes the cursor.
            val trackingTypeIndex = getColumnIndexOrThrow(cursor, "trackingType")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val createTimeStampIndex = getColumnIndexOrThrow(cursor, "createTimeStamp")
            val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
            val phoneNumberIndex = getColumnIndexOrThrow(cursor, "phoneNumber")
            val keyWordIndex = getColumnIndexOrThrow(cursor, "keyWord")
            val inTrackingIndex = getColumnIndexOrThrow(cursor, "inTracking")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
            val totalCountIndex = getColumnIndexOrThrow(cursor, "totalUserTrackingMsgCount")
            val unreadCountIndex = getColumnIndexOrThrow(cursor, "unreadUserTrackingMsgCount")
            val latestMsgIndex = getColumnIndexOrThrow(cursor, "latestTrackingMsg")
            val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
            val avatarUpdateTimeIndex = getColumnIndexOrThrow(cursor, "avatarUpdateTime")
            val notifyIndex = getColumnIndexOrThrow(cursor, "notify")
            val notificationUriIndex = getColumnIndexOrThrow(cursor, "notificationUriStr")
            // Only the first matching row is mapped; later rows are ignored, and an empty result
            // yields null.
            if (cursor.moveToFirst()) {
                val entity = TrackingEntity(cursor.getInt(trackingTypeIndex))
                entity.id = cursor.getLong(idIndex)
                entity.createTimeStamp = cursor.getLong(createTimeStampIndex)
                entity.userName = cursor.getString(userNameIndex)
                entity.phoneNumber = cursor.getString(phoneNumberIndex)
                entity.keyWord = cursor.getString(keyWordIndex)
                // Booleans are stored as integers, and any non-zero value reads as true.
                entity.inTracking = cursor.getInt(inTrackingIndex) != 0
                entity.appType = cursor.getInt(appTypeIndex)
                entity.totalUserTrackingMsgCount = cursor.getInt(totalCountIndex)
                entity.unreadUserTrackingMsgCount = cursor.getInt(unreadCountIndex)
                entity.latestTrackingMsg = cursor.getString(latestMsgIndex)
                entity.avatarPath = cursor.getString(avatarPathIndex)
                entity.avatarUpdateTime = cursor.getLong(avatarUpdateTimeIndex)
                entity.notify = cursor.getInt(notifyIndex) != 0
                entity.notificationUriStr = cursor.getString(notificationUriIndex)
                entity
            } else {
                null
            }
        } finally {
            // Runs on success and on failure, so the cursor and the pooled query are always given
            // back.
            cursor.close()
            query.release()
        }
        // A match means the keyword is already tracked, so state 3 is reported and nothing is
        // inserted.
        if (byWord != null) {
            keywordState.state = 3
        } else {
            // Type 1 matches the trackingType the lookup filters on, so a later call with the same
            // keyword and app type takes the duplicate branch.
            val trackingEntity = TrackingEntity(1)
            trackingEntity.createTimeStamp = System.currentTimeMillis()
            trackingEntity.keyWord = keyword
            trackingEntity.inTracking = true
            trackingEntity.appType = appType
            trackingEntity.notify = true
            trackingEntity.notificationUriStr = ""
            AppDatabase.getDatabase(context).trackingDao().insert(trackingEntity)
            Analytics.logEvent("success_add_keyword")
        }
        // Counts every non-empty attempt, duplicates included: a stored 0 becomes 1 after the
        // first call.
        val keywordCount =
            AppUtils.AppPrefs.getInt(ObneNiaApplication.getInstance(), "PREF_KEY_ADD_KEYWORD_COUNT", 0)
        val editor = AppUtils.AppPrefs.edit(ObneNiaApplication.getInstance())
        editor.putInt("PREF_KEY_ADD_KEYWORD_COUNT", keywordCount + 1)
        // commit writes synchronously, and this block already runs on the IO dispatcher, off the
        // main thread.
        editor.commit()
    }
    // Posted only after withContext returns, so observers see the state once the insert and the
    // counter update have finished.
    viewModel.stateLiveData.postValue(keywordState)

}
