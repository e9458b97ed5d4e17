package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands each posted empty flag to its handler. */
class BooleanObserverAdapter(private val handler: EmptyStateHandler) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = handler.onChanged(value)
}
