/*
 * Callback with two actions, confirm and delete, for a caller to implement.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface ConfirmListener {
    fun onConfirm()
    fun onDelete()
}
