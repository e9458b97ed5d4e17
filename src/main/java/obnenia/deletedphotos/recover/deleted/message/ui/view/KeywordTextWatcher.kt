/*
 * Sets the button's enabled state from the field's text when built, then re-checks it after every
 * edit, so the button is disabled when the text is empty or only whitespace.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** The add-keyword button is enabled only while the field holds a word. */
class KeywordTextWatcher(private val editText: EditText, private val allowView: TextView) : TextWatcher {
    /**
     * afterTextChanged fires only on later edits, so text already in the field must be checked
     * here.
     */
    init {
        allowView.isEnabled = editText.text.isNotBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        allowView.isEnabled = !s.isNullOrBlank()
    }
}
