/*
 * Collects a contact name and phone number, shows the chosen country's name and dialling code, and
 * marks the confirm button selected only while both inputs hold text. On first resume the fragment
 * observes the view model's selected country and contact-result LiveData, starts CountryLoader on
 * the main dispatcher, and attaches click listeners and text watchers. A country pick arrives
 * either through selectedCountry or, after a result with request code 1, through the shared
 * Country.selected. onDestroyView detaches the watchers and clears Country.selected and
 * CountryCodeInfo.countries, so that shared state does not outlive the view.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentAddPhotoNumberBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AddPhoneClearClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AddPhoneConfirmClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AddPhoneCountryClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AddPhoneNumberCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AddPhoneNumberObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.Country
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryCodeInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryCodeObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsPermissionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryLoader

class AddPhoneNumberFragment : BaseFragment<FragmentAddPhotoNumberBinding>() {

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use; the view model is scoped to this
     * fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(AddPhoneNumberViewModel::class.java)
    }

    /**
     * Kept as fields so onDestroyView removes the same instances that onFirstResume added.
     */
    val phoneWatcher = PhoneInputWatcher()

    val contactWatcher = ButtonStateWatcher()

    /**
     * Locale of the country last applied; empty until applyCountryCode runs.
     */
    var countryLocale = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAddPhotoNumberBinding {
        return FragmentAddPhotoNumberBinding.inflate(layoutInflater)
    }


    fun applyCountryCode(info: CountryCodeInfo) {
        this.countryLocale = info.locale
        binding.tvCountry.text = info.name
        // The code goes through the country_code string resource, so its display format lives in
        // resources rather than here.
        binding.tvAreaCode.text = getString(R.string.country_code, info.code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the current
        // country as is, and a null Country.selected is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Country.selected?.let { applyCountryCode(it) }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.etContact.removeTextChangedListener(contactWatcher)
        binding.etPhoneNumber.removeTextChangedListener(phoneWatcher)
        Country.selected = null
        CountryCodeInfo.countries.clear()
    }


    override fun onFirstResume() {
        viewModel.selectedCountry.observe(this, CountryCodeObserver(AddPhoneNumberObserver(this)))
        viewModel.contactResultLiveData.observe(this, ContactsPermissionObserver(AddPhoneNumberCallback(this)))
        // Launched in viewModelScope, so loading is cancelled when the view model is cleared, not
        // when the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.Main) { CountryLoader(viewModel).load() }

        binding.ivClear.setOnClickListener(AddPhoneClearClickListener(this))
        binding.vRangeContact.setOnClickListener(AddPhoneCountryClickListener(this))
        binding.btnConfirm.setOnClickListener(AddPhoneConfirmClickListener(this))

        binding.etContact.addTextChangedListener(contactWatcher)
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher)
        binding.etPhoneNumber.requestFocus()
    }

    inner class PhoneInputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Recomputes the button state on every edit, then shows the clear icon only while the
         * phone field holds at least one character.
         */
        override fun afterTextChanged(s: Editable?) {
            updateConfirmState(this@AddPhoneNumberFragment)
            if (s == null || s.isEmpty()) {
                binding.ivClear.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.VISIBLE
            }
        }
    }

    inner class ButtonStateWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            updateConfirmState(this@AddPhoneNumberFragment)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // The confirm button is marked selected only when both inputs are filled.
        fun updateConfirmState(frag: AddPhoneNumberFragment) {
            val contact = frag.binding.etContact.text.toString()
            val phoneNumber = frag.binding.etPhoneNumber.text.toString()

            // Uses isSelected rather than isEnabled, so clicks still reach the listener; for
            // example contact "Ann" with an empty number gives false.
            frag.binding.btnConfirm.isSelected = contact.isNotEmpty() && phoneNumber.isNotEmpty()
        }
    }
}
