package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment

/** Before a saved voice message is renamed, shared or deleted, the list's player lets it go. */
class DownloadAudioCallback(val fragment: DownloadAudioFragment) : DeleteConfirmListener {
    override fun onCancel() {
        fragment.downloadLoader.reset()
    }

    override fun onDelete() {
        fragment.downloadLoader.reset()
    }

    override fun onConfirm() {
        fragment.downloadLoader.reset()
    }
}
