package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Actions of a file row's menu: open it with another app, or delete it. */
interface ConfirmListener {
    fun onConfirm()
    fun onDelete()
}
