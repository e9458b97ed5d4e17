package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The file lists' name for a listed media file. */
typealias StorageMediaItem = MediaItem6
