package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The overview's storage state: device storage, chat app media bytes, other used bytes. */
typealias CleanerState = StorageOverviewInfo
