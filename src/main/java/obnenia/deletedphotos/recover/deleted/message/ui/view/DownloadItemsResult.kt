package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The items the details dialog pages through, and the one it opens on. */
class DownloadItemsResult(items: List<MediaItem4>, val position: Int, val count: Int) {
    val items = ArrayList(items)
}
