package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment

/** Next on the choose-apps page: keeps the picks, then moves the guide on to the permission page. */
class NextButtonClickListener(val fragment: SelectAppFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) { fragment.collectSelectedApps(fragment) }
            fragment.viewModel.rewind()
        }
    }
}
