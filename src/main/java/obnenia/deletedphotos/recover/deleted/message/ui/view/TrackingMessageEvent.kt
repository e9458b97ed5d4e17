package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus when keyword matches change (type 1 reloads the keyword page). */
class TrackingMessageEvent(val type: Int)
