/*
 * Builds its layout in code, a horizontal row of spinner and optional text; the companion
 * constructs and shows one in one call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A wait dialog: a spinner and an optional message, not cancelable. */
class GuideDialog(context: Context, message: String?) : Dialog(context) {
    init {
        // Back presses and outside taps can't dismiss it; whoever shows it must dismiss it.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Padding is raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            if (message != null) addView(TextView(context).apply { text = message; setPadding(32, 0, 0, 0) })
        })
    }

    companion object {
        fun show(context: Context, message: String?): GuideDialog = GuideDialog(context, message).apply { show() }
    }
}
