package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment

/**
 * Cancel, delete and confirm all do the same thing: reset the list player through lifecycleHelper.
 */
class DownloadMusicListener(val fragment: DownloadMusicFragment) :
    DeleteConfirmListener {
    override fun onCancel() {
        fragment.lifecycleHelper.reset()
    }

    override fun onDelete() {
        fragment.lifecycleHelper.reset()
    }

    override fun onConfirm() {
        fragment.lifecycleHelper.reset()
    }
}
