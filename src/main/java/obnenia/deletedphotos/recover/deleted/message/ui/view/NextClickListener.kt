package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageFourFragment

/** The last tutorial page's button (Finish / Go to app): the tutorial closes and the app shows again. */
class NextClickListener(val fragment: GuidePageFourFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
