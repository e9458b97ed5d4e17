package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Hands the chosen country on to the add-number page. */
class CountryCodeObserver(private val callback: (CountryCodeInfo?) -> Unit) : Observer<CountryCodeInfo> {
    override fun onChanged(value: CountryCodeInfo) {
        callback(value)
    }
}
