package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Answer of a confirm dialog: an action was chosen, or it was cancelled. */
interface ActionListener {
    fun onAction(action: String)
    fun onCancel()
}
