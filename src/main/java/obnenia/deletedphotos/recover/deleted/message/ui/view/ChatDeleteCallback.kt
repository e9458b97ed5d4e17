package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Confirms the delete of the chats selected on MainActivity's chat page, then leaves selection mode. */
class ChatDeleteCallback(val activity: MainActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        // The delete reads the list's selection, so selection mode ends when it is done (refreshAfterDelete).
        if (activity.chatFragment.isChatReady()) {
            activity.chatFragment.chatFragment.deleteFiles()
        } else {
            activity.setEditMode(false, false)
        }
    }
}
