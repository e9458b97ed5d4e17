package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Posted on the event bus when captured chats change. */
class ChatEvent {
    var type: Int = 0
}
