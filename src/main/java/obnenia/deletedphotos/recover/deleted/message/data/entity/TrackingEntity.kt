package obnenia.deletedphotos.recover.deleted.message.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the tracking table: a tracked contact (trackingType 0) or a keyword (trackingType 1).
 * Columns as Migration3o4 creates them; TrackingDaoImpl reads and writes every one.
 */
@Entity(tableName = "tracking")
class TrackingEntity(var trackingType: Int) : Parcelable {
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

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackingType)
        dest.writeLong(id)
        dest.writeLong(createTimeStamp)
        dest.writeString(userName)
        dest.writeString(phoneNumber)
        dest.writeString(keyWord)
        dest.writeInt(if (inTracking) 1 else 0)
        dest.writeInt(appType)
        dest.writeInt(totalUserTrackingMsgCount)
        dest.writeInt(unreadUserTrackingMsgCount)
        dest.writeString(latestTrackingMsg)
        dest.writeString(avatarPath)
        dest.writeLong(avatarUpdateTime)
        dest.writeInt(if (notify) 1 else 0)
        dest.writeString(notificationUriStr)
    }

    companion object CREATOR : Parcelable.Creator<TrackingEntity> {
        /** Reads in the order writeToParcel writes. */
        override fun createFromParcel(parcel: Parcel) = TrackingEntity(parcel.readInt()).apply {
            id = parcel.readLong()
            createTimeStamp = parcel.readLong()
            userName = parcel.readString()
            phoneNumber = parcel.readString()
            keyWord = parcel.readString()
            inTracking = parcel.readInt() != 0
            appType = parcel.readInt()
            totalUserTrackingMsgCount = parcel.readInt()
            unreadUserTrackingMsgCount = parcel.readInt()
            latestTrackingMsg = parcel.readString()
            avatarPath = parcel.readString()
            avatarUpdateTime = parcel.readLong()
            notify = parcel.readInt() != 0
            notificationUriStr = parcel.readString() ?: ""
        }

        override fun newArray(size: Int) = arrayOfNulls<TrackingEntity>(size)
    }
}
