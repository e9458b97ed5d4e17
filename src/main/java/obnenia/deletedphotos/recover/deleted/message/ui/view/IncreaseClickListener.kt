/*
 * Logs the tap, requests a rewarded ad from AdController.instance, and when it closes credits the
 * clock and restarts the trial timer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.tracking.TrialTimeClockLayout

/** "Increase" on the trial clock: shows a rewarded ad; only a granted reward adds the 8 hours. */
class IncreaseClickListener(val context: Context, val clockLayout: TrialTimeClockLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        // A context that is not an Activity ends the tap quietly: nothing is logged and no ad
        // shows.
        val activity = context as? Activity ?: return
        Analytics.logEvent("click_increase_time")
        AdController.instance.showRewarded(activity, "Reward_IncreaseTime", object : AdCallback2() {
            override fun onAdClosed(rewarded: Boolean) {
                if (rewarded) {
                    clockLayout.addBonusTime()
                    TrialTimeManager.start(activity)
                }
            }
        })
    }
}
