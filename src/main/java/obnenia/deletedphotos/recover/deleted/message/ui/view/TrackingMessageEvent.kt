package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus when tracked messages change (type 0 reloads the contact page, type 1 the keyword page). */
class TrackingMessageEvent(val type: Int)
