package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A voice note or audio file, with its length and where its playback stands. */
class AudioStorageItem(name: String, path: String, compression: Int, mediaType: Int, size: Long, date: Long) :
    MediaItem6(name, path, compression, mediaType, size, date) {
    var audioDuration: Long get() = duration; set(value) { duration = value }
    /** 0 stopped, 1 playing, 2 paused. */
    var playState = 0
    /** Seconds played. */
    var currentTimeMillis = 0
    val isPlaying: Boolean get() = playState == 1
    val mediaDuration: Long get() = duration
    // The voice list's names for the same state
    val state: Int get() = playState
    val positionSec: Int get() = currentTimeMillis
    val durationMs: Long get() = duration
    val playing: Boolean get() = isPlaying
}
