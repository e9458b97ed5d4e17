/*
 * Handles a ContactResult for ContactsFragment. State 1 with an entity passes it to
 * consumeFreeAddAndFinish of a host AddContactsActivity, and a null entity or another host does
 * nothing. Any other state shows the phone_number_added_tips toast.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AddContactsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment

class ContactsPermissionObserverLambda(private val contactsFragment: ContactsFragment) :
    (ContactResult) -> Unit {
    override fun invoke(stateData: ContactResult) {
        if (stateData.state == 1) {
            stateData.entity?.run {
                val activity = contactsFragment.activity
                if (activity is AddContactsActivity) {
                    activity.consumeFreeAddAndFinish(this)
                }
            }
        } else {
            ToastUtils.showToast(R.string.phone_number_added_tips)
        }
    }
}
