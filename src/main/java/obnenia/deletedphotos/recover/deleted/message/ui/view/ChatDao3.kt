/*
 * Declares a Room DAO interface over tracking records: deletes by id or tracking id, a bulk
 * insert, unread-flag updates and several counts. Each count is narrowed by tracking id, user
 * name, app type or tracking type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Records of the tracking_record table, the type AppDatabase.trackingRecordDao() returns;
 * TrackingRecordDaoImpl implements it through TrackingRecordDao.
 */
@Dao
interface ChatDao3 {
    fun deleteById(id: Long): Int
    fun deleteByTrackingId(trackingId: Long): Int
    fun insertAll(list: List<@JvmSuppressWildcards KeywordUserEntity>)
    fun updateUnreadByTrackingId(unread: Int, trackingId: Long): Int
    fun updateUnreadById(id: Long, unread: Boolean): Int
    /**
     * Nullable: callers must handle a missing last message.
     */
    fun getLastMessage(trackingId: Long, userName: String, appType: Int): String?
    fun countByChatTimeStamp(chatTimeStamp: Long): Long
    /**
     * userName may be null here, as it may in the unread variant below.
     */
    fun countByTrackingIdAndUser(trackingId: Long, userName: String?, appType: Int): Long
    fun countUnreadByTypeAndApp(trackingType: Int, appType: Int): Long
    fun countUnreadByTrackingIdAndUser(trackingId: Long, userName: String?, appType: Int): Long
    fun countByTrackingIdAndApp(trackingId: Long, appType: Int): Long
    fun countUnreadByTrackingIdAndApp(trackingId: Long, appType: Int): Long
}
