package obnenia.deletedphotos.recover.deleted.message.ui.view

/** One file of a chat app media folder, as the cleaner lists it. */
open class MediaItem6(
    var name: String,
    var path: String,
    var compression: Int,
    var mediaType: Int,
    var size: Long,
    var date: Long
) {
    var uriString: String = ""
    val displayName: String get() = name
    val sizeMax: Long get() = size
    var duration: Long = 0L
    /** Seconds played in the viewer. */
    var progress: Int = 0
    var isSelected: Boolean = false
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedFlag") set(value) { isSelected = value }
}
