package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told when a batch of files is loaded. */
interface MediaFileListener {
    fun <T> onFilesLoaded(type: Int, start: Int, count: Int, files: List<T>)
}
