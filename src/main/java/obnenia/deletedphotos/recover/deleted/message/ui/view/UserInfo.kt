package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The conversation a notification was saved under. */
data class UserInfo(val userName: String, val isGroupConversation: Boolean, val groupName: String)
