/*
 * Deletes the selected messages of one keyword conversation on the IO dispatcher, then updates or
 * removes that conversation's stored summary and signals through deleteLiveData. Each selected
 * record is removed from the tracking table, and its linked media row is either kept with
 * rewritten flags or deleted by timestamp. Counts are decremented locally and written back only
 * when something was deleted, after a lookup of the newest message that remains.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordMsgViewModel

suspend fun KeywordMsgViewModel.deleteKeywordMessages(
    currentKeywordUser: KeywordUser,
    data: List<ChatRecord>
) {
    withContext(Dispatchers.IO) {
        var msgCount = currentKeywordUser.totalKeyWordDetectingMsgCount
        var unreadCount = currentKeywordUser.unreadKeyWordDetectingMsgCount
        for (message in data) {
            // Entries that are not SelectableMsg, or are not selected, are skipped and leave the
            // counts unchanged.
            if (message is SelectableMsg && message.selected) {
                val chatRecord = message.record
                // True when bit 0 or bit 1 of flags is set; for example, flags 2 gives true and
                // flags 4 gives false.
                val flag =
                    (chatRecord.flags and 1) != 0 || (chatRecord.flags and 2) != 0
                val db = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                db.trackingRecordDao().deleteById(chatRecord.id)
                if (flag) {
                    // The media row is kept untouched while any tracking record still shares this
                    // timestamp, and its flags are rewritten only once none remain.
                    if (db.trackingRecordDao().countByChatTimeStamp(chatRecord.timestamp) <= 0) {
                        //counter of tracking_msg list is 0
                        chatRecord.flags = (chatRecord.flags and 0x1111111b)
                        db.mediaDao().updateShowIn(chatRecord.timestamp, chatRecord.flags)
                    }
                } else {
                    // A record with neither bit set takes its media row with it.
                    db.mediaDao().deleteByTimeStamp(chatRecord.timestamp)
                }
                // Each deleted record lowers the total count by one, and the unread count also
                // drops when the record was unread.
                msgCount--
                if (chatRecord.isUnread) {
                    unreadCount--
                }
            }
        }
        // An unchanged total means nothing was deleted, so no summary writes happen.
        if (msgCount != currentKeywordUser.totalKeyWordDetectingMsgCount) {
            currentKeywordUser.totalKeyWordDetectingMsgCount = msgCount
            currentKeywordUser.unreadKeyWordDetectingMsgCount = unreadCount
            var userName = currentKeywordUser.userName
            // Strips an app-type suffix from the name before the lookup: type 1 drops "_wa4b",
            // type 2 drops "_gbwa", and any other type except 0 cuts at the first underscore, so
            // "abc_x1" becomes "abc".
            when (currentKeywordUser.appType) {
                0 -> {
                    //WA不做处理
                }
                1 -> {
                    userName = userName.replace("_wa4b", "")
                }
                2 -> {
                    userName = userName.replace("_gbwa", "")
                }
                else -> {
                    val index = userName.indexOf("_")
                    if (index != -1) {
                        userName = userName.substring(0, index)
                    }
                }
            }
            // Newest remaining message for this tracking id, cleaned name and app type, which is
            // null when none are left.
            val maxDate = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingRecordDao()
                .getLastMessage(currentKeywordUser.trackingId, userName, currentKeywordUser.appType)
            currentKeywordUser.latestKeyWordDetectingMsg = maxDate
            // When no message is left, the keyword user row is deleted instead of updated.
            if (maxDate == null) {
                //delete the conversation
                AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                    .keywordUserDao()
                    .deleteById(id = currentKeywordUser.id)
            } else {

                AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                    .keywordUserDao()
                    .updateMsgInfo(
                        currentKeywordUser.totalKeyWordDetectingMsgCount,
                        currentKeywordUser.unreadKeyWordDetectingMsgCount,
                        currentKeywordUser.latestKeyWordDetectingMsg,
                        currentKeywordUser.id
                    )
            }
        }
    }
    // Posted after the IO block completes, even when nothing was selected, so observers always get
    // a completion signal.
    deleteLiveData.postValue(true)
}
