package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment

/** Shows the loaded phone contacts in the list. */
class ContactsObserverLambda(private val fragment: ContactsFragment) : (List<ContactItem>) -> Unit {
    override fun invoke(contacts: List<ContactItem>) {
        fragment.adapter.setList(contacts)
    }
}
