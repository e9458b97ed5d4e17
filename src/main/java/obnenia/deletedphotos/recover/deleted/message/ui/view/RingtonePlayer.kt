package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Plays one of the app's alert tones (res/raw/<fileName>); an empty name plays nothing. */
interface RingtonePlayer {
    fun play(fileName: String)

    fun stop()
}
