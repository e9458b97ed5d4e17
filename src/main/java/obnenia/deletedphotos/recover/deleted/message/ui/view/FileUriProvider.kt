package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.content.Intent
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ExitAdActivity

/** The exit prompt the main screen shows on back when the toolbar asks for it. */
object FileUriProvider {
    @JvmStatic
    fun showPrompt(activity: Activity, fromBack: Boolean) {
        activity.startActivity(Intent(activity, ExitAdActivity::class.java))
    }
}
