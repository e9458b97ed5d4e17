package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Told what happens in the file viewer of a category screen. A file deleted in the viewer comes as
 * onItemAction, which the screen relays as onItemSelected and the list answers as onDelete; the
 * viewer's close reaches the screen as onDismissed.
 */
interface ImagesCallback {
    fun onNext() {}
    fun onPrevious() {}
    fun onDelete(position: Int, item: MediaItem6) {}
    fun onItemAction(action: Int, item: MediaItem6) = onItemSelected(action, item)
    fun onItemSelected(index: Int, item: MediaItem6) = onDelete(index, item)
    fun onCancel() {}
    fun onDismissed() {}
    fun onDetailsClosed() = onCancel()
    fun onDetailsDestroyed() = onDismissed()
}
