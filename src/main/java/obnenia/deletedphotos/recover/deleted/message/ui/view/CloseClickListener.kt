package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.VoiceMsgActivity

/** The sort control of the voice notes screen: opens the sort menu; a choice sorts the list. */
class CloseClickListener(private val activity: VoiceMsgActivity) : View.OnClickListener, SortCallback {
    override fun onClick(v: View) {
        activity.showSortMenu(v, this)
    }

    override fun onSortChanged(mode: Int) {
        activity.receivedFragment?.setSelectedPosition(mode)
        activity.binding.tvSort.setText(if (mode == 0) R.string.sorted_by_time else R.string.sorted_by_size)
    }
}
