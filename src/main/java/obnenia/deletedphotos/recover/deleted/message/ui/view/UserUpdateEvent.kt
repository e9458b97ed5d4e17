package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus when tracked contacts change (type 0 reloads the contact page). */
class UserUpdateEvent(val type: Int)
