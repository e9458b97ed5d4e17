package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DocsActivity

/** The back arrow of the documents screen. */
class DocsBackClickListener(private val activity: DocsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
