/*
 * Filters the country list in place as the search text changes. afterTextChanged rebuilds the
 * activity's shown list from the view model's full list, then tells the adapter to redraw.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityCountriesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity

/** Shows the countries whose name or code holds the typed text; the clear icon shows while text is typed. */
class CountrySearchWatcher(private val activity: CountriesActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Trimming makes a query of only spaces count as empty, so every country shows.
        val text = s?.toString()?.trim() ?: ""
        (activity.binding as ActivityCountriesBinding).closeIcon.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Until the view model has loaded countries, the shown list stays as it is, though the
        // clear icon has already been updated.
        val all = activity.viewModel.countriesLiveData.value ?: return
        activity.countries.clear()
        activity.countries.addAll(all.filter {
            // An empty query keeps every country. Codes are matched with their plus sign, so "+44"
            // and "44" both find code 44. Only the name match ignores case.
            text.isEmpty() || it.info.name.contains(text, true) || "+${it.info.code}".contains(text)
        })
        activity.adapter.notifyDataSetChanged()
    }
}
