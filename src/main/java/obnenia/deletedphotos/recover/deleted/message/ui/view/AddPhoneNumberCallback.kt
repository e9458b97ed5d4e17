/*
 * Handles a contact-add result for the add-phone-number screen. State 1 with an entity passes the
 * entity to the hosting AddContactsActivity, and any other state shows a toast.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AddContactsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

class AddPhoneNumberCallback(val fragment: AddPhoneNumberFragment) :
    Function1<ContactResult, Unit> {
    override fun invoke(p1: ContactResult) {
        if (p1.state == 1) {
            // A state-1 result without an entity is dropped without feedback.
            val entity = p1.entity ?: return
            (fragment.activity as? AddContactsActivity)?.consumeFreeAddAndFinish(entity)
        } else {
            ToastUtils.show(R.string.phone_number_added_tips)
        }
    }
}
