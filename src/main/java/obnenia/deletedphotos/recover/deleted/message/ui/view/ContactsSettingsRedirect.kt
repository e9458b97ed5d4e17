package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment

/** Shows the permission guide over the app settings, a moment after they open. */
class ContactsSettingsRedirect(private val fragment: ContactsFragment, private val activity: Activity) : Runnable {
    override fun run() {
        fragment.startActivity(PermissionStorageGuideActivity.createIntent(activity, 2))
    }
}
