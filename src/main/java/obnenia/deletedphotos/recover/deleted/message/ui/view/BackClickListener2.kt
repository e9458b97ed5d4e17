package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.view.View

/** The toolbar back arrow closes the page. */
class BackClickListener2(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
