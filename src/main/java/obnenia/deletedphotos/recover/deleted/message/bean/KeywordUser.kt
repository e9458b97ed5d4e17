/*
 * Carries one keyword-tracking user's display data and message counters between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must change together.
 */
package obnenia.deletedphotos.recover.deleted.message.bean

import android.os.Parcel
import android.os.Parcelable

class KeywordUser() : Parcelable {

    /**
     * Both ids start at -1 until assigned. The Parcel constructor first delegates to the
     * no-argument constructor, so these defaults exist before each field is overwritten.
     */
    var id: Long = -1
    var trackingId: Long = -1
    var userName: String = ""
    var avatarPath: String = ""

    var notify: Boolean = true
    var notificationUriStr: String = ""
    var appType: Int = 0
    var latestMsgUpdateTimeStamp: Long = 0
    var totalKeyWordDetectingMsgCount: Int = 0
    var unreadKeyWordDetectingMsgCount: Int = 0
    var latestKeyWordDetectingMsg: String? = null /// may be null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        trackingId = parcel.readLong()
        // A null string from the parcel falls back to empty, which keeps these fields non-null.
        userName = parcel.readString() ?: ""
        avatarPath = parcel.readString() ?: ""
        appType = parcel.readInt()
        latestMsgUpdateTimeStamp = parcel.readLong()
        totalKeyWordDetectingMsgCount = parcel.readInt()
        unreadKeyWordDetectingMsgCount = parcel.readInt()
        // Read without a fallback, so a null written by writeToParcel comes back as null.
        latestKeyWordDetectingMsg = parcel.readString()
        notify = 0 != parcel.readByte().toInt()
        notificationUriStr = parcel.readString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(trackingId)
        dest.writeString(userName)
        dest.writeString(avatarPath)
        dest.writeInt(appType)
        dest.writeLong(latestMsgUpdateTimeStamp)
        dest.writeInt(totalKeyWordDetectingMsgCount)
        dest.writeInt(unreadKeyWordDetectingMsgCount)
        dest.writeString(latestKeyWordDetectingMsg)
        dest.writeInt(if (notify) 1 else 0)
        dest.writeString(notificationUriStr)
    }

    companion object CREATOR : Parcelable.Creator<KeywordUser> {

        override fun createFromParcel(source: Parcel): KeywordUser {
            return KeywordUser(source)
        }

        override fun newArray(size: Int): Array<KeywordUser?> {
            return arrayOfNulls(size)
        }
    }
}
