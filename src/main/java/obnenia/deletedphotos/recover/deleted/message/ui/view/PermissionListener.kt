package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The answer to a permission rationale (ListPopupMenu): allow with the request type, or cancel. */
interface PermissionListener {
    fun onAllow(i: Int)

    fun onCancel()
}
