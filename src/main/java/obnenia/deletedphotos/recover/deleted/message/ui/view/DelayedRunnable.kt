package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity

/** On Xiaomi the storage guide opens a moment after the app settings screen, so it lands on top of it. */
class DelayedRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        val intent = Intent(activity, PermissionStorageGuideActivity::class.java)
        intent.putExtra("KEY_TYPE", 1)
        activity.startActivity(intent)
    }
}
