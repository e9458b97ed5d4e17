/*
 * Received voice messages: isSent() returns false, so multiple selection stays off.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

class VoiceMsgReceivedFragment : StorageVoiceMsgFragment() {
    override fun isSent(): Boolean {
        return false
    }
}
