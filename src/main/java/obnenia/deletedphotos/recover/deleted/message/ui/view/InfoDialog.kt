package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.AlertDialog
import android.content.Context
import obnenia.deletedphotos.recover.deleted.message.R

/** How the status saver works, from the toolbar's help button on the status page. */
class InfoDialog(private val context: Context) {
    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.title_status_saver)
            .setMessage(R.string.status_saver_description)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
