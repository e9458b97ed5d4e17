/*
 * Replaces the activity's countries list in place with the received data, then tells the adapter
 * that the whole data set changed so that every row is bound again.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity

class CountriesDataUpdater(val activity: CountriesActivity) : (List<Country>) -> Unit {
    override fun invoke(countryData: List<Country>) {
        activity.countries.clear()
        activity.countries.addAll(countryData)
        activity.adapter.notifyDataSetChanged()

    }
}
