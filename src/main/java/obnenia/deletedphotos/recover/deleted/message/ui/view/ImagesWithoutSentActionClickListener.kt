package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesWithoutSentActivity

/** The sort control of a one-list media screen: opens the sort menu; a choice sorts the list. */
class ImagesWithoutSentActionClickListener(private val activity: ImagesWithoutSentActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showSortMenu(v, SortOrderListener(activity))
    }
}
