package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the loaded countries on to the picker. */
class CountriesObserver(private val callback: (List<Country>) -> Unit) : Observer<List<Country>> {
    override fun onChanged(value: List<Country>) {
        callback(value)
    }
}
