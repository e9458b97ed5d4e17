package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told by the notification detector when a tracked contact or keyword should sound, and after each save. */
interface RingtonePlayer {
    fun onNotify(phoneNumber: String?)

    fun onUpdated()
}
