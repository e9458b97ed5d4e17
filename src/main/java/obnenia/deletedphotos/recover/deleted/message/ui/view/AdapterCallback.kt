package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told what a row of an audio or voice list asks of the player. */
interface AdapterCallback {
    fun onResume() {}
    fun onItemClick(position: Int) {}
    fun onProgress(itemWidth: Float) {}
    fun onPlay(position: Int) {}
    fun onSeek(progress: Float) {}
    /** A seek to [progress] percent of the row playing. */
    fun onProgressChanged(progress: Int) = onSeek(progress / 100f)
    fun onSpeedChanged(speed: Float) {}
}
