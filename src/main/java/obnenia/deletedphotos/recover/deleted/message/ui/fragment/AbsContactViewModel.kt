/*
 * Adds a contact to the tracking table unless one is already tracked for the same phone number and
 * current app type, and reports the outcome through contactResultLiveData. addContactInternal
 * starts on the main dispatcher and moves the duplicate lookup and the insert onto the IO
 * dispatcher. Once that block finishes, it posts a ContactResult back. The lookup runs a
 * hand-built Room query against the DAO's database and maps each row to a TrackingEntity. Only
 * whether that list is empty decides if a new row is inserted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactResult
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingDaoImpl

abstract class AbsContactViewModel : ViewModel() {
    /**
     * Receives one ContactResult per addContactInternal call: state 2 for a duplicate, or the
     * inserted entity otherwise.
     */
    val contactResultLiveData = MutableLiveData<ContactResult>()
    fun addContactInternal(name: String, phoneNumber: String, photoThumbnailUriStr: String, isFromContact: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Starts as state 1 with no entity; the IO block either sets state to 2 or attaches
            // the new entity, so state stays 1 on a successful insert.
            val result = ContactResult(1, null)
            withContext(Dispatchers.IO) {
                val appType = AppConstants.currentAppType
                val application = ObneNiaApplication.getInstance()
                // Cast to TrackingDaoImpl so its __db field can be used directly for the raw query
                // below.
                val trackingDao = AppDatabase.getDatabase(application).trackingDao() as TrackingDaoImpl
                // Contacts already tracked with this phone number for the current app
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM tracking WHERE trackingType = 0 AND phoneNumber = ? AND appType = ?", 2)
                // Bind indexes are 1-based and follow the order of the question marks: phone
                // number first, then app type bound as a long.
                query.bindString(1, phoneNumber)
                query.bindLong(2, appType.toLong())
                // Room's guard that throws if this blocking read is made inside a suspending
                // transaction on this thread.
                trackingDao.__db.assertNotSuspendingTransaction()
                // Passing false and null runs the query without copying the cursor and without a
                // cancellation signal.
                val cursor = query(trackingDao.__db, query, false, null)
                val trackingEntityList = try {
                    val trackingTypeIndex = getColumnIndexOrThrow(cursor, "trackingType")
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val createTimeStampIndex = getColumnIndexOrThrow(cursor, "createTimeStamp")
                    val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
                    val phoneNumberIndex = getColumnIndexOrThrow(cursor, "phoneNumber")
                    val keyWordIndex = getColumnIndexOrThrow(cursor, "keyWord")
                    val inTrackingIndex = getColumnIndexOrThrow(cursor, "inTracking")
                    val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
                    val totalUserTrackingMsgCountIndex = getColumnIndexOrThrow(cursor, "totalUserTrackingMsgCount")
                    val unreadUserTrackingMsgCountIndex = getColumnIndexOrThrow(cursor, "unreadUserTrackingMsgCount")
                    val latestTrackingMsgIndex = getColumnIndexOrThrow(cursor, "latestTrackingMsg")
                    val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
                    val avatarUpdateTimeIndex = getColumnIndexOrThrow(cursor, "avatarUpdateTime")
                    val notifyIndex = getColumnIndexOrThrow(cursor, "notify")
                    val notificationUriStrIndex = getColumnIndexOrThrow(cursor, "notificationUriStr")
                    // Sized to the row count so the list does not need to grow while rows are
                    // read.
                    val list = ArrayList<TrackingEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val trackingEntity = TrackingEntity(cursor.getInt(trackingTypeIndex))
                        trackingEntity.id = cursor.getLong(idIndex)
                        trackingEntity.createTimeStamp = cursor.getLong(createTimeStampIndex)
                        trackingEntity.userName = cursor.getString(userNameIndex)
                        trackingEntity.phoneNumber = cursor.getString(phoneNumberIndex)
                        trackingEntity.keyWord = cursor.getString(keyWordIndex)
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        trackingEntity.inTracking = cursor.getInt(inTrackingIndex) != 0
                        trackingEntity.appType = cursor.getInt(appTypeIndex)
                        trackingEntity.totalUserTrackingMsgCount = cursor.getInt(totalUserTrackingMsgCountIndex)
                        trackingEntity.unreadUserTrackingMsgCount = cursor.getInt(unreadUserTrackingMsgCountIndex)
                        trackingEntity.latestTrackingMsg = cursor.getString(latestTrackingMsgIndex)
                        trackingEntity.avatarPath = cursor.getString(avatarPathIndex)
                        trackingEntity.avatarUpdateTime = cursor.getLong(avatarUpdateTimeIndex)
                        trackingEntity.notify = cursor.getInt(notifyIndex) != 0
                        trackingEntity.notificationUriStr = cursor.getString(notificationUriStrIndex)
                        list.add(trackingEntity)
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                if (trackingEntityList.isNotEmpty()) {
                    // The contact is already being tracked
                    result.state = 2
                } else {
                    // The constructor argument is the trackingType, so 0 here matches the
                    // trackingType = 0 filter above. A second call with the same number and app
                    // type therefore lands in the duplicate branch.
                    val entity = TrackingEntity(0)
                    entity.createTimeStamp = System.currentTimeMillis()
                    entity.userName = name
                    entity.phoneNumber = phoneNumber
                    entity.avatarPath = photoThumbnailUriStr
                    entity.inTracking = true
                    entity.appType = appType
                    entity.notify = true
                    entity.notificationUriStr = ""
                    AppDatabase.getDatabase(application).trackingDao().insert(entity)
                    result.entity = entity
                    // Logs the same event with a label that tells whether the number was picked
                    // from contacts or typed in.
                    if (isFromContact) {
                        Analytics.logEvent("success_add_contact", "select")
                    } else {
                        Analytics.logEvent("success_add_contact", "input")
                    }
                }
            }
            // Runs after withContext returns, so result already holds its final state; postValue
            // hands it to observers on the main thread.
            contactResultLiveData.postValue(result)
        }
    }
}
