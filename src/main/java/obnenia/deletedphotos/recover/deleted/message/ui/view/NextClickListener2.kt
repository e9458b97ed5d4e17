package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageThreeFragment

/** Next on the permission page (clickable once both permissions are on) ends the guide. */
class NextClickListener2(val fragment: GuidePageThreeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.rewind()
    }
}
