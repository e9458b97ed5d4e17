/*
 * When clicked, it empties only the number field, and the contact name and area code stay as
 * typed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

/** Clears the typed number. */
class AddPhoneClearClickListener(private val fragment: AddPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.etPhoneNumber.setText("")
    }
}
