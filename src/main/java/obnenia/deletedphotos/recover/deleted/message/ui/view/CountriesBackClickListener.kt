package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity

/** The picker's back arrow: leaves the search first, then the page. */
class CountriesBackClickListener(private val activity: CountriesActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
