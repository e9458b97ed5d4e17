package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Shared scan state of the cleaner. */
object ScanCapsHolder {
    /** Set when stored media changed; the overview reloads on its next resume. */
    @JvmField var needsRefresh: Boolean = false
    // Sizes of the files a search found, per type
    val images = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val videos = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val audios = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val messages = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val documents = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val apks = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val statuses = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val archives = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val others = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
}
