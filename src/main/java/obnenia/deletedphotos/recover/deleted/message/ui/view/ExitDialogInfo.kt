/*
 * A non-cancelable spinner dialog, plus a static helper that shows it, waits on the main looper,
 * then closes it and runs the action.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** A short wait shown before an interstitial: the given action runs when it closes. */
class ExitDialogInfo(activity: Activity) : Dialog(activity) {
    init {
        // Not cancelable, so back cannot skip the wait.
        setCancelable(false)
        setContentView(ProgressBar(activity))
    }

    companion object {
        @JvmStatic
        fun showDelayed(activity: Activity, delayMillis: Long, action: Runnable): ExitDialogInfo {
            val dialog = ExitDialogInfo(activity)
            dialog.show()
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) dialog.dismiss()
                // If the activity is finishing by then, the dialog still closes but the action is
                // dropped.
                if (!activity.isFinishing) action.run()
            }, delayMillis)
            return dialog
        }
    }
}
