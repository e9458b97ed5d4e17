package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.guide.QuestionActivity

/** The drawer's tutorial row: closes the drawer and opens the how-to-use guide. */
class TutorialClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.toggleDrawer()
        activity.startActivity(Intent(activity, QuestionActivity::class.java))
    }
}
