package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands each posted keyword user list to its handler. */
class ListObserverAdapter(private val handler: ListChangeHandler) : Observer<List<KeywordUserItem>> {
    override fun onChanged(value: List<KeywordUserItem>) = handler.onChanged(value)
}
