package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Puts the main screen in (or out of) edit mode as the media tab starts or ends a selection. */
class DownloadStateListener(private val host: DownloadStateObserverHost) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        (host.fragment.activity as? EditModeListener)?.setEditMode(value, true)
    }
}
