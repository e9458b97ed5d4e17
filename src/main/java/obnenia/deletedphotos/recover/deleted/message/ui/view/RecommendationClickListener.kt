package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The drawer's recommendation row: the maker's other apps on the store. */
class RecommendationClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleDrawer()
        CoroutineBuilders.openMoreApps(activity)
    }
}
