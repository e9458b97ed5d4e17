package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the add-keyword result on to the page. */
class StateObserver(private val callback: StateCallback) : Observer<KeywordState> {
    override fun onChanged(value: KeywordState) {
        callback.onState(value)
    }
}
