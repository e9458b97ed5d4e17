package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told how many messages are selected in the chat detail whenever the selection changes. */
interface SelectionCallback {
    fun onSelectedCountChanged(count: Int)
}
