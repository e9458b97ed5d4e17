package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted when a tracked contact (type 0) or a keyword (type 1) got a new message. */
class TrackingMessageEvent(val type: Int)
