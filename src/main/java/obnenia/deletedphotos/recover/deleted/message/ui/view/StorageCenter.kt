package obnenia.deletedphotos.recover.deleted.message.ui.view

/** What the category screens deleted, and the size format they show. */
object StorageCenter {
    val lock = Any()
    val deletedItems = ArrayList<MediaItem6>()
}
