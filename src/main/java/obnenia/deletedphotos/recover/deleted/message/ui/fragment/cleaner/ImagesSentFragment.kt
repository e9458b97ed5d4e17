package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

/**
 * Fragment quản lý logic liên quan đến hình ảnh (Image Fragment).
 */
class ImagesSentFragment : StorageImagesFragment() {
    /**
     * isSent is true, so the shared images base shows the sent side.
     */
    override fun isSent(): Boolean {
        return true
    }
}
