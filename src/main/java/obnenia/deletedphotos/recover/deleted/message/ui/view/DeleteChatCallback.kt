package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

/** Confirms the delete of the chats selected in the chat list. */
class DeleteChatCallback(val activity: MainPlanBActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        if (activity.mFragmentChatUser.isChatReady) {
            activity.mFragmentChatUser.chat.deleteFiles()
        }
        activity.refreshToolBar(true)
    }
}
