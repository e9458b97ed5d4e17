/*
 * Tapping the button records the time and starts the system permission request; the answer comes
 * back to the fragment's permission result callback under request code 1.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment

/** The contacts page's allow button asks for READ_CONTACTS (request 1). */
class ContactsAddClickListener(private val fragment: ContactsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The time is stored before the request, so it is set before any result arrives.
        fragment.lastRequestTime = System.currentTimeMillis()
        fragment.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 1)
    }
}
