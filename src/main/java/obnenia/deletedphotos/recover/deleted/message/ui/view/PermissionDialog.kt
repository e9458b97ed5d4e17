package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Dialog
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The dialog that asks for notification access; its accept button goes to the listener. */
class PermissionDialog(context: Context) : Dialog(context) {
    @JvmField
    var listener: Listener? = null

    /** Called when the user comes back: with the access now on, the dialog has done its work. */
    fun refresh() {
        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
            dismiss()
        }
    }

    interface Listener {
        fun onAccept()
    }
}
