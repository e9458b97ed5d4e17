package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsTrackingFragment

/** Bound with the first row's tracking icon: runs the page's one-time guide. */
class AdapterCallbackListener(private val fragment: AbsTrackingFragment<*>) : ViewClickListener {
    override fun onViewClick(view: View) {
        fragment.onUserVisible()
    }
}
