package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told what happens in the file viewer of a category screen. */
interface ImagesCallback {
    fun onNext() {}
    fun onPrevious() {}
    fun onDelete(position: Int, item: MediaItem6) {}
    fun onItemAction(action: Int, item: MediaItem6) {}
    fun onItemSelected(index: Int, item: MediaItem6) {}
    fun onCancel() {}
    fun onDismissed() {}
    fun onDetailsClosed() {}
    fun onDetailsDestroyed() {}
}
