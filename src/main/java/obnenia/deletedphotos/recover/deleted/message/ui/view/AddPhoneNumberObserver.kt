/*
 * Receives a selected country code, passes it to the fragment's applyCountryCode, then clears
 * CountryCodeInfo.items; a null value throws NullPointerException at !!.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment

class AddPhoneNumberObserver(val fragment: AddPhoneNumberFragment) :
    Lambda<Unit>(1), (CountryCodeInfo?) -> Unit {
    override fun invoke(it: CountryCodeInfo?) {
        fragment.applyCountryCode(it!!)
        CountryCodeInfo.items.clear()
    }

}
