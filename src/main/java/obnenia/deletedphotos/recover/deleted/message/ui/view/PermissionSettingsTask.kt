package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity

/** Opens the storage-permission guide over the app's settings screen (started a little later). */
class PermissionSettingsTask(private val context: Context) : Runnable {
    override fun run() {
        context.startActivity(PermissionStorageGuideActivity.createIntent(context, 1))
    }
}
