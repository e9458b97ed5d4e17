package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.widget.Toast
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/** After an add: a new keyword closes the dialog and reloads the list; otherwise a tip. */
class StateCallback(private val fragment: KeywordDetectingFragment) {
    fun onState(keywordState: KeywordState) {
        val context = fragment.context ?: return
        when (keywordState.state) {
            1 -> {
                fragment.addKeywordDialog?.dismiss()
                fragment.onMessagesChanged()
            }
            3 -> Toast.makeText(context, R.string.keyword_exists, Toast.LENGTH_SHORT).show()
            4 -> Toast.makeText(context, R.string.keyword_empty, Toast.LENGTH_SHORT).show()
        }
    }
}
