package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** The toolbar's back arrow: same as the back key. */
class ToolbarBackClickListener(private val activity: KeywordUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
