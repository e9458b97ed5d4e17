/*
 * Marks one tracked message as read, updating the in-memory record and counters at once and then
 * storing the flag through the tracking record DAO on the IO dispatcher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.DispatcherHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg

class TrackingMsgViewModel : AbsTrackingMsgViewModel() {

    override fun updateUnreadState(trackingMsg: SelectableMsg) {
        hasUnreadChanges = true
        trackingMsg.record.isUnread = false
        // Counts down once per call; the record's earlier unread value is not consulted.
        pendingReadPosition--
        viewModelScope.launch(DispatcherHolder.ioDispatcher) {
            // The write is launched and not awaited, so memory changes first, and viewModelScope
            // cancels it if the view model is cleared before it runs.
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao().updateUnreadById(trackingMsg.record.id, false)
        }
    }
}
