package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AddContactsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

class AddPhoneNumberCallback(val fragment: AddPhoneNumberFragment) :
    Function1<AddPhoneNumberResult, Unit> {
    override fun invoke(p1: AddPhoneNumberResult) {
        // Code 1 with a null entity, or with a host that is not AddContactsActivity, does nothing.
        // Every other code shows the tip.
        if (p1.code == 1) {
            val entity = p1.entity ?: return
            (fragment.activity as? AddContactsActivity)?.consumeFreeAddAndFinish(entity)
        } else {
            ToastUtils.showToast(R.string.phone_number_added_tips)
        }
    }
}
