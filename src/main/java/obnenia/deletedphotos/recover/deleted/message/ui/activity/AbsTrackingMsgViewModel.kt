package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMessageEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRecord
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateHeaderItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

/**
 * The messages of one tracked contact or keyword user. readPosition is the unread count stored for the
 * owner, pendingReadPosition the count as the user reads on; the screen saves the second when they differ.
 */
abstract class AbsTrackingMsgViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<List<ChatRecord>>()
    val deleteLiveData = MutableLiveData<Boolean>()
    var readPosition = 0
    var pendingReadPosition = 0
    var hasUnreadChanges = false
    /** How many messages the last query returned. */
    var totalCount = 0

    /** Marks a shown message read. */
    abstract fun updateUnreadState(trackingMsg: SelectableMsg)

    /** The messages, oldest first, with a date header before each day's first one. */
    fun toChatRecords(messages: List<ChatMessageEntity>): List<ChatRecord> {
        val records = ArrayList<ChatRecord>()
        var lastDate: String? = null
        for (message in messages) {
            val date = TimeFormatter.format(message.timestamp, AppConstants.MEDIA_DATE_FORMAT)
            if (date != lastDate) {
                records.add(DateHeaderItem(date))
                lastDate = date
            }
            records.add(SelectableMsg(message))
        }
        totalCount = messages.size
        return records
    }
}
