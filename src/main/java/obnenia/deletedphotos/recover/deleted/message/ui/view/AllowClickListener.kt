/*
 * Trims the typed text and stores it as a keyword through the keyword page's view model, inside a
 * coroutine.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/** The add-keyword dialog's button: stores the typed keyword (a `tracking` row of type 1). */
class AllowClickListener(
    private val allowView: TextView,
    private val editText: EditText,
    private val fragment: KeywordDetectingFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty result is not stopped here.
        val keyword = editText.text.toString().trim()
        val viewModel = fragment.viewModel
        // The view model's scope lets the store finish after the dialog closes, and cancels it
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            addKeywordCoroutine(keyword, viewModel)
        }
    }
}
