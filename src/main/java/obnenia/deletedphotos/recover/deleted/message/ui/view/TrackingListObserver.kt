package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the contact page's loadingState on to its callback. */
class TrackingListObserver(private val callback: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        callback(value)
    }
}
