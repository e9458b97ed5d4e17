package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * What the file details dialog tells its opener: a file deleted, saved (viewed), shared or opened.
 */
abstract class MediaActionHandler {
    abstract fun onItemPreview(index: Int, entity: MediaItem4)
    abstract fun onAttach()
    abstract fun onItemSelectChanged(index: Int, entity: MediaItem4, selected: Boolean)
    abstract fun onItemAction(index: Int, entity: MediaItem4)
    open fun onItemDelete(position: Int, item: MediaItem4) {}
    open fun onItemSelected(position: Int, item: MediaItem4) {}
}
