package obnenia.deletedphotos.recover.deleted.message.ui.view

/** What an ErrorStateListener reports to: the media tab's loading state needs no screen state. */
object ErrorStateObserverHost
