package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A voice note or audio file, with its length. */
class AudioStorageItem(name: String, path: String, compression: Int, mediaType: Int, size: Long, date: Long) :
    MediaItem6(name, path, compression, mediaType, size, date) {
    var audioDuration: Long = 0L
}
