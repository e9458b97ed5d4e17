package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment

/** The media tab's storage button: asks for storage access (request 10, see onRequestPermissionsResult). */
class FirstClickListener(private val fragment: MediaFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.permissionRequestTime = System.currentTimeMillis()
        fragment.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 10)
    }
}
