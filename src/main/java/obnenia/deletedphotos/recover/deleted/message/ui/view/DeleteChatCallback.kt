package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

/** Confirms the delete of the chats selected in the chat list. */
class DeleteChatCallback(val activity: MainPlanBActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        // the chat page ends the selection once the delete has read it (refreshAfterDelete)
        if (activity.mFragmentChatUser.isChatReady) {
            activity.mFragmentChatUser.chat.deleteFiles()
        } else {
            activity.refreshToolBar(true)
        }
    }
}
