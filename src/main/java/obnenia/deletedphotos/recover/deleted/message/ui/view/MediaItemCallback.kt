package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told what the viewer did with a file. */
abstract class MediaItemCallback {
    abstract fun onItemAction(action: Int, item: MediaFileItem)
    open fun onAllDeleted() {}
}
