package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The answer to a confirm or rename dialog: onAction with the text entered (empty when none), or onCancel. */
interface ActionListener {
    fun onAction(action: String)

    fun onCancel()
}
