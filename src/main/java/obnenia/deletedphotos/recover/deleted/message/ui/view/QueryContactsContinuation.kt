/*
 * Reads every phone entry from the contacts provider, sorted by display name, and publishes the
 * list through the view model's contacts LiveData. The query and the cursor walk run on the IO
 * dispatcher, and the list is posted only after withContext returns. If the query throws, the
 * exception is printed and whatever was gathered so far is still posted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsViewModel

suspend fun ContactsViewModel.queryContacts() {
    val contacts = mutableListOf<ContactItem>()
    withContext(Dispatchers.IO) {
        val c = ObneNiaApplication.getInstance().contentResolver
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection =
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
            )
        try {
            // A null cursor skips the loop and leaves the list empty; use closes the cursor even
            // if a row throws.
            c.query(
                uri,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC",
                null
            )?.use { cursor ->
                val nameColumnIndex: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberColumnIndex: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val photoColumnIndex: Int =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                while (cursor.moveToNext()) {
                    val name =
                        cursor.getString(nameColumnIndex)
                    // Removing spaces makes "12 34" and "1234" the same number, and that affects
                    // the duplicate check below.
                    val number = cursor.getString(numberColumnIndex).replace(" ", "")
                    // A missing thumbnail column gives an empty path, and a null thumbnail value
                    // becomes empty in avatarPath.
                    val photo = if (photoColumnIndex != -1) cursor.getString(photoColumnIndex) else ""
                    val contactItem =
                        ContactItem(
                            name = name,
                            number = number,
                            avatarPath = photo ?: ""
                        )
                    // Duplicate rows are dropped by comparing whole ContactItem values. Each check
                    // scans the list built so far, so the cost grows with the square of the row
                    // count.
                    if (!contacts.contains(contactItem)) {
                        contacts.add(contactItem)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Posting from the calling context is what exposes the finished list to observers.
    this.contacts.postValue(contacts)
}
