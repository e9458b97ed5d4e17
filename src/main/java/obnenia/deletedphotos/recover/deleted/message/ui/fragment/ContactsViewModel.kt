/*
 * Extends the shared contact view model with the contact list the contacts screen displays.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import androidx.lifecycle.MutableLiveData
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactItem

class ContactsViewModel : AbsContactViewModel() {

    val contacts = MutableLiveData<List<ContactItem>>()
}
