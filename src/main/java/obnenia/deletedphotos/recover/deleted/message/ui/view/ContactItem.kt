package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A phone contact offered for tracking. */
data class ContactItem(val name: String, val number: String, val avatarPath: String)
