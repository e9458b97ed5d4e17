package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment

/**
 * Cancel, delete and confirm all do the same thing: refresh the fragment through lifecycleHelper.
 */
class DownloadMusicListener(val fragment: DownloadMusicFragment) :
    DeleteConfirmListener {
    override fun onCancel() {
        fragment.lifecycleHelper.refresh()
    }

    override fun onDelete() {
        fragment.lifecycleHelper.refresh()
    }

    override fun onConfirm() {
        fragment.lifecycleHelper.refresh()
    }
}
