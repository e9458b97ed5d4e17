package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppActivity

/** The back arrow of the manage-apps screen: acts as the back key (clears the search, else saves and leaves). */
class BackClickListener6(val activity: ManagerAppActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
