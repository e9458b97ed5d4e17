/*
 * Holds the country list for the countries screen and builds it on demand. loadCountries either
 * reuses a non-empty list already in countriesLiveData or fills a new one on the IO dispatcher
 * through fillCountries.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.view.Country
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryCodeInfo

class CountriesViewModel : ViewModel() {
    val countriesLiveData = MutableLiveData<List<Country>>()
    var locale = ""
        set(value) {
            field = value
        }

    suspend fun loadCountries(): List<Country> {
        // A list already held is reposted to observers and returned unchanged, so setting locale
        // after it exists does not re-mark any entry.
        if (!countriesLiveData.value.isNullOrEmpty()) {
            countriesLiveData.value?.let {
                countriesLiveData.postValue(it)
            }
            return countriesLiveData.value!!
        }

        val countries = mutableListOf<Country>()

        withContext(Dispatchers.IO) {
            fillCountries(countries)
        }

        return countries
    }

    /** All countries by name, the one of [locale] marked. */
    fun fillCountries(countries: MutableList<Country>) {
        CountryCodeInfo.loadCountries(ObneNiaApplication.getInstance(), 3)
        for (info in CountryCodeInfo.countries().sortedBy { it.name }) {
            // Every entry whose locale equals locale is marked, so several are marked if they
            // share one.
            countries.add(Country(info, info.locale == locale))
        }
    }
}
