/*
 * Subclass of StorageAudioFragment whose only change is reporting isSentAudio as true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

class AudioSentFragment : StorageAudioFragment() {

    override val isSentAudio: Boolean
        get() = true
}
