/*
 * Starts the country list for a result under request code 1, sending the fragment's countryLocale
 * as the "LOCALE" extra; the result comes back to this fragment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

/** Opens the country picker (request 1) with the current country marked. */
class AddPhoneCountryClickListener(private val fragment: AddPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the fragment is detached, the click is dropped.
        val context = fragment.context ?: return
        val intent = Intent(context, CountriesActivity::class.java).putExtra("LOCALE", fragment.countryLocale)
        fragment.startActivityForResult(intent, 1)
    }
}
