package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The audio list's name for a listed voice note or audio file. */
typealias StorageItem = AudioStorageItem
