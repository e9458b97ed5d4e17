package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * A chat message joined with its tracking_record row: id is the record's id, flags the chat's showIn bits,
 * msgCount its userTrackingRecordAttachCount.
 */
class ChatMessageEntity {
    var id: Long = 0
    var timestamp: Long = 0
    var text: String = ""
    var flags: Int = 0
    var msgCount: Int = 0
    var isUnread: Boolean = false
}
