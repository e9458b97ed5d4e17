/*
 * The same keyboard-hiding focus behaviour, as a class with one shared instance for Java callers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the keyboard when the search box loses focus. */
class SearchFocusListener2 : View.OnFocusChangeListener {
    companion object {
        /**
         * JvmField exposes INSTANCE as a static field, so Java reads SearchFocusListener2.INSTANCE
         * directly.
         */
        @JvmField
        val INSTANCE = SearchFocusListener2()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
