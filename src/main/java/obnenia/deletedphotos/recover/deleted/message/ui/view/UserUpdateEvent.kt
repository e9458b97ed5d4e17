package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The contact page's name for the event the notification listener posts (type 0 reloads the contact page). */
typealias UserUpdateEvent = TrackingMessageEvent
