/*
 * Marks a single message as read. It sets the change flag, clears the record's in-memory unread
 * flag and decrements pendingReadPosition, which the activity's saveReadPosition later persists.
 * It then writes the same flag to the database on the IO dispatcher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg

class KeywordMsgViewModel() : AbsTrackingMsgViewModel() {

    override fun updateUnreadState(trackingMsg: SelectableMsg) {
        this.hasUnreadChanges = true
        trackingMsg.record.isUnread = false
        this.pendingReadPosition -= 1
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingRecordDao()
                .updateUnreadById(trackingMsg.record.id, false)
        }
    }
}
