package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told when an unread message row is shown. */
fun interface MsgSelectListener {
    fun onItemSelected(position: Int, msg: SelectableMsg)
}
