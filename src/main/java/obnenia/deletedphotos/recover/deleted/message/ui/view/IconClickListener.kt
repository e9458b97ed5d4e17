package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/** The add icons of the keyword page open the add-keyword dialog. */
class IconClickListener(private val fragment: KeywordDetectingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showAddKeywordDialog()
    }
}
