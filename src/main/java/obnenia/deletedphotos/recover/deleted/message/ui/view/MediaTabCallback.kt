/*
 * When its tab is selected, logs an enter_media event from chat and moves the chat-user fragment's
 * pager to the media tab index.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

class MediaTabCallback(val activity: MainPlanBActivity, val tabIndex: Int): AdCallback2() {
    override fun onTabSelected(isVisible: Boolean) {
        Analytics.logEvent("enter_media", "from_chat")
        activity.mFragmentChatUser.apply {
            binding.pager.currentItem = mediaTabIndex
        }
    }
}
