package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus when the shown page should reload its data. */
class RefreshEvent
