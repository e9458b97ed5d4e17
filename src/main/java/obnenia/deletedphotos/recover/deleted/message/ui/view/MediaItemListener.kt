package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told when a media item is added, removed or found by a scan. */
interface MediaItemListener<T> {
    fun onMediaAdded(type: Int, data: T, position: Int)
    fun onMediaRemoved(type: Int, data: T, position: Int)
    fun onFileScanned(type: Int, data: T, mediaType: Int) {}
}
