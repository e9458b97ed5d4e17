/*
 * Extends the shared contact view model with the country the add-number screen displays.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import androidx.lifecycle.MutableLiveData
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryCodeInfo

class AddPhoneNumberViewModel : AbsContactViewModel() {

    val selectedCountry = MutableLiveData<CountryCodeInfo>()
}
