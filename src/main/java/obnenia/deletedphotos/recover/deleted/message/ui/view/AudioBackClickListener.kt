package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.view.View

/** The back arrow of an audio or voice screen. */
class AudioBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
