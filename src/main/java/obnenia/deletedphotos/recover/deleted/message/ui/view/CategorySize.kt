package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Files and byte totals of one media category, received folder and sent folder apart.
 * The other names are the ones the callers read: primary/bytes/one is received, secondary/extra/two is sent.
 */
class CategorySize(
    var receivedFiles: ArrayList<MediaItem6>?,
    var sentFiles: ArrayList<MediaItem6>?,
    var receivedSize: Long,
    var sentSize: Long
) {
    val primarySize: Long get() = receivedSize
    val secondarySize: Long get() = sentSize
    val bytes: Long get() = receivedSize
    val extraBytes: Long get() = sentSize
    val listOne: ArrayList<MediaItem6>? get() = receivedFiles
    val listTwo: ArrayList<MediaItem6>? get() = sentFiles
    var countOne: Long
        get() = receivedSize
        set(value) { receivedSize = value }
    var countTwo: Long
        get() = sentSize
        set(value) { sentSize = value }
}
