package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the loaded phone contacts on to the page. */
class ContactsListObserver(private val callback: (List<ContactItem>) -> Unit) : Observer<List<ContactItem>> {
    override fun onChanged(value: List<ContactItem>) {
        callback(value)
    }
}
