package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesViewModel

class QueryAllCountriesCoroutine(private val countriesViewModel: CountriesViewModel) {
    suspend fun queryAll() {
        val countries = countriesViewModel.loadCountries()
        // postValue may be called from any thread; observers get the list on the main thread.
        countriesViewModel.countriesLiveData.postValue(countries)
    }
}
