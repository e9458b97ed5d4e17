package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The viewer's name for a listed media file. */
typealias MediaFileItem = MediaItem6
