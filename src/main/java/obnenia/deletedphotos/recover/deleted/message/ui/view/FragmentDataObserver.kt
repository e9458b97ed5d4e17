package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the view model's refreshing state to its handler. */
class FragmentDataObserver(private val handler: RefreshStateHandler) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        handler.onRefreshed(value)
    }
}
