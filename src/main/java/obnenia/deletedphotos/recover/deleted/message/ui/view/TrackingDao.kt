/*
 * Declares the reads and writes on tracked contacts and keywords. Each lookup takes an appType, so
 * the rows of one chat app stay apart from another's; writes take whole entities, except
 * updateUnreadCount, which targets one row by id.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

/**
 * Tracked contacts and keywords of the tracking table; TrackingDaoImpl implements it.
 */
@Dao
interface TrackingDao {
    fun insert(tracking: TrackingEntity): Long
    fun delete(vararg tracking: TrackingEntity): Int
    fun update(tracking: TrackingEntity): Int
    fun updateUnreadCount(id: Long, count: Int)
    fun getByUserName(userName: String, appType: Int): List<TrackingEntity>
    fun getInTrackingByAppType(appType: Int): List<TrackingEntity>
    fun getByTypeAndAppType(trackingType: Int, appType: Int): List<TrackingEntity>
    fun updateAll(trackingList: List<TrackingEntity>): Int
}
