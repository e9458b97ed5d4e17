package obnenia.deletedphotos.recover.deleted.message.ui.view

/** One row of the chat detail list: type 1 is the date header of a day, 0 a message; both carry the message. */
class ChatItem(val type: Int, val time: Long, val date: String, val entity: ChatEntity?)
