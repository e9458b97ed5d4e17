/*
 * A shared singleton focus listener that hides the soft keyboard from the view's window once a
 * search box loses focus; gaining focus does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A search box that loses focus puts the keyboard away. */
object SearchFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
