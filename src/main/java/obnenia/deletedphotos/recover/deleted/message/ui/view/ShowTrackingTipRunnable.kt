package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.widget.Toast
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsTrackingFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/** A tracking page's one-time guide: how to add a row and switch its tracking. */
class ShowTrackingTipRunnable(private val fragment: AbsTrackingFragment<*>) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        val tip = if (fragment is KeywordDetectingFragment) R.string.keyword_detecting_guide else R.string.user_tracking_guide
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show()
    }
}
