package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Confirms the delete of the chats selected on MainActivity's chat page, then leaves selection mode. */
class ChatDeleteCallback(val activity: MainActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        if (activity.chatFragment.isChatReady()) {
            activity.chatFragment.chatFragment.deleteFiles()
        }
        activity.setEditMode(false, false)
    }
}
