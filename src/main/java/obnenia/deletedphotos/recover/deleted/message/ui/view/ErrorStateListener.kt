package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Watches the media tab's loading flag; the tab shows no loading state of its own, so it changes nothing. */
class ErrorStateListener(private val host: ErrorStateObserverHost) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
