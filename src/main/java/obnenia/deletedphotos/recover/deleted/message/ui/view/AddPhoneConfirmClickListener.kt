/*
 * Builds a contact from the form and hands it to the view model.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

/** Adds the typed name and number (with the country code) as a tracked contact. */
class AddPhoneConfirmClickListener(private val fragment: AddPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        val name = binding.etContact.text.toString().trim()
        val number = binding.etPhoneNumber.text.toString().replace(" ", "")
        // If the name or the number is blank, nothing is added and no message is shown.
        if (name.isEmpty() || number.isEmpty()) return
        // For example, area code "+44" and typed "7700 900" give "+447700900".
        val phoneNumber = binding.tvAreaCode.text.toString() + number
        fragment.viewModel.addContactInternal(name, phoneNumber, "", false)
    }
}
