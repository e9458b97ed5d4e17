package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Sounds the alerts of tracked contacts and keywords for the notification detectors: play a
 * ringtone, stop it, play the one of a tracked phone number, and hear that a save ended.
 */
interface RingtonePlayer {
    fun play(ringtoneUri: String?)

    fun stop()

    fun onNotify(phoneNumber: String?)

    fun onUpdated()
}
