package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Declares playback commands only; no state queries or listeners.
 */
interface PlayerControls {
    fun start()
    fun pause()
    fun stop()
    fun seekTo(pos: Int)
}
