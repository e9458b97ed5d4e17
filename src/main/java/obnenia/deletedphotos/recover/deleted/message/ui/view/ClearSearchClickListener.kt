package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityManagerAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppActivity

/** Clears the search box of the manage-apps screen, which brings back the whole list. */
class ClearSearchClickListener(val activity: ManagerAppActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        (activity.binding as ActivityManagerAppBinding).etSearch.setText("")
    }
}
