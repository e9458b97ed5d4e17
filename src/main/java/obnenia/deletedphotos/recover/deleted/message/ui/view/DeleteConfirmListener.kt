/*
 * Callback contract with three no-argument hooks: cancel, confirm and delete.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface DeleteConfirmListener {
    fun onCancel()
    fun onConfirm()
    fun onDelete()
}
