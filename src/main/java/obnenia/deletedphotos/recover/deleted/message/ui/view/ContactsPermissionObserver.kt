package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the result of an add-contact on to the page. */
class ContactsPermissionObserver(private val callback: (ContactResult) -> Unit) : Observer<ContactResult> {
    override fun onChanged(value: ContactResult) {
        callback(value)
    }
}
