/*
 * Clears the country picker's search field when its clear control is tapped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityCountriesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity

/** Empties the country search field. */
class ClearSearchListener(private val activity: CountriesActivity) : View.OnClickListener {
    /**
     * setText triggers any text watchers on the field, as typing would.
     */
    override fun onClick(v: View) {
        (activity.binding as ActivityCountriesBinding).searchBar.setText("")
    }
}
