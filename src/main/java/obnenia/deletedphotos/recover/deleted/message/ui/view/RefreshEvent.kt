package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted when storage access became available, so subscribers reload. */
class RefreshEvent
