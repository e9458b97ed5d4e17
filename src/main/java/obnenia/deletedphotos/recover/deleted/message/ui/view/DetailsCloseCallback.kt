/*
 * Callbacks for closing a details view and tearing down its view; reset is optional.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface DetailsCloseCallback {
    fun onClose()
    fun reset() {}
    fun onDestroyView()
}
