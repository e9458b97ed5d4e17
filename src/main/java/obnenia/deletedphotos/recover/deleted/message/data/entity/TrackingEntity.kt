package obnenia.deletedphotos.recover.deleted.message.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the tracking table: a tracked contact (trackingType 0) or a keyword (trackingType 1).
 * Columns as Migration3o4 creates them; TrackingDaoImpl reads and writes every one.
 */
@Entity(tableName = "tracking")
class TrackingEntity(var trackingType: Int) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var createTimeStamp: Long = 0
    var userName: String? = null
    var phoneNumber: String? = null
    var keyWord: String? = null
    var inTracking: Boolean = false
    var appType: Int = 0
    var totalUserTrackingMsgCount: Int = 0
    var unreadUserTrackingMsgCount: Int = 0
    var latestTrackingMsg: String? = null
    var avatarPath: String? = null
    var avatarUpdateTime: Long = 0
    var notify: Boolean = true
    var notificationUriStr: String = ""
}
