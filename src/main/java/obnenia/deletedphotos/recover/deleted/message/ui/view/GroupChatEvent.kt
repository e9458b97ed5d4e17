package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus after a conversation's messages or counts changed. */
class GroupChatEvent
