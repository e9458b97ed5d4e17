package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

/** Switches the main screen to a tab once the wait before the tab interstitial is over. */
class DelayedTabSelect(val activity: MainPlanBActivity, val checkedId: Int) : Runnable {
    override fun run() {
        activity.navigateToTabWithAd(checkedId)
    }
}
