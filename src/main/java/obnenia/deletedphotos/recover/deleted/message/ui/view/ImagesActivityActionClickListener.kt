/*
 * One object serves as both click handler and sort callback, so the menu it opens reports the
 * choice back to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity

/** The sort control of the images screen: opens the sort menu; a choice sorts both tabs. */
class ImagesActivityActionClickListener(private val activity: ImagesActivity) : View.OnClickListener, SortCallback {
    override fun onClick(v: View) {
        activity.showSortMenu(v, this)
    }

    /**
     * Both fragments get the same mode; the label reads time for 0 and size for any other value,
     * such as 1.
     */
    override fun onSortChanged(mode: Int) {
        activity.receivedFragment.setSelectedPosition(mode)
        activity.sentFragment.setSelectedPosition(mode)
        (activity.mBinding as ActivityImagesBinding).tvSort.setText(if (mode == 0) R.string.sorted_by_time else R.string.sorted_by_size)
    }
}
