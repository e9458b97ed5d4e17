package obnenia.deletedphotos.recover.deleted.message.ui.view

/** One message row; selected while the user marks it for deletion. */
class SelectableMsg(val record: ChatMessageEntity, var selected: Boolean = false) : ChatRecord(2)
