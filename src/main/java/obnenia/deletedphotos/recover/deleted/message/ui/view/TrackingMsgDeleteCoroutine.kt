package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.TrackingMsgViewModel

/**
 * The chat row holds a msgCount shared across lists, so a delete lowers the count before it
 * removes the row. The tracking user row is only ever updated here, never deleted.
 */
suspend fun TrackingMsgViewModel.deleteTrackingMessages(
    currentTrackingUser: TrackingEntity,
    data: List<ChatRecord>
) {
    withContext(Dispatchers.IO) {
        var msgCount = currentTrackingUser.totalUserTrackingMsgCount
        var unreadCount = currentTrackingUser.unreadUserTrackingMsgCount
        for (message in data) {
            if (message is SelectableMsg && message.selected) {
                val chatRecord = message.record
                // A flag value of 1 or 4 means the chat row stays even when its count reaches
                // zero.
                val inTrackingList =
                    (chatRecord.flags and 1) != 0 || (chatRecord.flags and 4) != 0
                val db = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                db.trackingRecordDao().deleteById(chatRecord.id)
                if (inTrackingList) {
                    // Flags are masked only once the count reaches zero; the row is written back
                    // either way.
                    chatRecord.msgCount--
                    if(chatRecord.msgCount <= 0){
                        chatRecord.flags =
                            (chatRecord.flags and 0x1111111d)
                    }
                    db.mediaDao().updateShowInAndCount(
                        chatRecord.timestamp,
                        chatRecord.flags,
                        chatRecord.msgCount
                    )
                    if(message.record.isUnread){
                        db.trackingRecordDao().updateUnreadByTrackingId(0, currentTrackingUser.id)
                    }
                } else {
                    // A count of 1 or less means this was the row's last message, so the row goes.
                    // Otherwise the count drops, for example from 3 to 2.
                    if (chatRecord.msgCount <= 1) {
                        db.mediaDao().deleteByTimeStamp(chatRecord.timestamp)
                    }else{
                        chatRecord.msgCount--
                        db.mediaDao().updateShowInAndCount(
                            chatRecord.timestamp,
                            chatRecord.flags,
                            chatRecord.msgCount
                        )
                    }

                }
                msgCount--
                if (message.record.isUnread) {
                    unreadCount--
                }
            }
        }
        // The user row is written only when at least one message was deleted.
        if (msgCount != currentTrackingUser.totalUserTrackingMsgCount) {
            currentTrackingUser.totalUserTrackingMsgCount = msgCount
            currentTrackingUser.unreadUserTrackingMsgCount = unreadCount
            AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingDao()
                .update(currentTrackingUser)
        }
    }
    deleteLiveData.postValue(true)
}
