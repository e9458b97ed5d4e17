/*
 * Finds the country entry that matches the device's primary locale and posts it to the view
 * model's selectedCountry. The list is read, and loaded first if it is empty, on the IO
 * dispatcher, and the matching scan also runs there. The post happens after control returns to the
 * caller's context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberViewModel
import java.util.Locale

class CountryLoader(private val viewModel: AddPhoneNumberViewModel) {

    suspend fun load() {
        var countryCodeInfo: CountryCodeInfo? = null
        withContext(Dispatchers.IO) {
            var listA = CountryCodeInfo.countries()
            if (listA.isEmpty()) {
                // Fills the shared country list only when it is empty, then reads it again.
                CountryCodeInfo.loadCountries(ObneNiaApplication.getInstance(), 3)
                listA = CountryCodeInfo.countries()
            }
            for (codeInfo in listA) {
                val appContext = ObneNiaApplication.getInstance()
                // API 24 exposes a list of locales, while older versions read the single locale
                // field.
                val countryCode = if (Build.VERSION.SDK_INT >= 24) {
                    appContext.resources.configuration.locales.get(0).country
                } else {
                    appContext.resources.configuration.locale.country
                }
                if (codeInfo.isoCode == countryCode) {
                    val logMessage = "initCountryFlagAndCode:locale tempCountry: $codeInfo"
                    countryCodeInfo = codeInfo
                    break
                }
            }
        }
        // Falls back to the device locale when no known country matches
        if (countryCodeInfo == null) {
            val locale = Locale.getDefault()
            countryCodeInfo = CountryCodeInfo(-1, locale.displayCountry, "", locale.country, -1)
        }
        // The !! cannot throw here, because the fallback fills any null.
        viewModel.selectedCountry.postValue(countryCodeInfo!!)
    }
}
