/*
 * Subclass of StorageAudioFragment whose only change is reporting isSentAudio as false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

class AudioReceivedFragment : StorageAudioFragment() {

    override val isSentAudio: Boolean
        get() = false

}
