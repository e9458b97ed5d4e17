/*
 * Builds an AlertDialog whose answer goes to listener: Allow passes on the type given to show, and
 * both Cancel and cancelling the dialog (such as with back) call onCancel. The last dialog shown
 * is kept so isShowing and dismiss act on it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import obnenia.deletedphotos.recover.deleted.message.R

/** The storage permission rationale MainActivity shows: the tips text with Allow and Cancel for its listener. */
class ListPopupMenu(val activity: Activity) {
    var listener: PermissionListener? = null
    var dialog: AlertDialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * listener is read when a button is tapped, not when the dialog is built, so it may be set
     * after show.
     */
    fun show(type: Int, message: String) {
        dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.allow) { _, _ -> listener?.onAllow(type) }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
            .setOnCancelListener { listener?.onCancel() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
