package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Shows how many media files are selected in the main screen's toolbar. */
class SelectionCountListener(private val host: SelectionCountObserverHost) : Observer<Int> {
    override fun onChanged(value: Int) {
        (host.fragment.activity as? MainActivity)?.binding?.toolBar?.updateSelectedCount(value)
    }
}
