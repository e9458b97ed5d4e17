package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Shared scan state of the cleaner. */
object ScanCapsHolder {
    /** Set when stored media changed; the overview reloads on its next resume. */
    @JvmField var needsRefresh: Boolean = false
    /** Set by a delete; the same flag as needsRefresh. */
    var changed: Boolean
        get() = needsRefresh
        set(value) { needsRefresh = value }
    // What a category screen last listed, per type
    val caps1 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps2 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps4 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps8 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps16 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps32 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps128 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val caps256 = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
    val capsDefault = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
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
