/*
 * Stores the tapped country in Country.selected, sets RESULT_OK and closes the picker, so the
 * calling page reads the choice from that static field rather than from a result intent.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity

/** Picking a country hands it back to the add-number page. */
class CountryItemClickListener(private val activity: CountriesActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException if the adapter holds anything but Country.
        Country.selected = (adapter.data[position] as Country).info
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
