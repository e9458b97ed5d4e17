package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Relays media events to the registered listeners: single items to the item listeners, batches to
 * the file listeners.
 */
open class FragmentEventAdapter<T> {
    val mediaUpdateListeners: MutableList<MediaItemListener<T>> = ArrayList()
    val mediaFileEventListeners: MutableList<MediaFileListener> = ArrayList()
    val callbacks: List<MediaItemListener<T>> get() = mediaUpdateListeners

    open fun onFileEvent(type: Int, o: Any, position: Int) {}

    /** A scan found one item: position, the item and the count so far. */
    open fun onItemInserted(position: Int, tag: T, count: Int) {}

    /** A scan of one media type finished: type, start, count and the changed items. */
    open fun onItemsRangeChanged(start: Int, index: Int, count: Int, items: List<T>) {}

    open fun onUpdateBatch(type: Int, start: Int, count: Int, o: MutableList<*>) {}

    fun dispatchFileEvent(type: Int, item: T, position: Int) {
        mediaUpdateListeners.toList().forEach { it.onMediaAdded(type, item, position) }
    }

    fun dispatchUpdateBatch(type: Int, start: Int, count: Int, items: List<*>) {
        mediaFileEventListeners.toList().forEach { it.onFilesLoaded(type, start, count, items) }
    }
}
