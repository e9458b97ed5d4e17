/*
 * Routes a tab change from the radio group: a pending resume switches directly, otherwise the ad
 * configuration and a 5000 ms interval check choose between a delayed dialog, navigation with an
 * ad, or a plain switch.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.widget.RadioGroup;

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final MainPlanBActivity activity;

    public RadioCheckListener(MainPlanBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        MainPlanBActivity activity = this.activity;
        int defaultIndex = MainPlanBActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "");
        // The flag is cleared first, so only this one change bypasses the ad checks.
        if (activity.getPendingResume()) {
            activity.setPendingResume(false);
            activity.switchToTab(n);
        } else {
            AdController adController = AdController.instance;
            AdController.AdConfig config = AdController.config;

            // Both checks must pass; if ads are enabled but the interval check fails, the tab
            // switches with no ad.
            if (config.isEnabled(activity) && AdsManager2.getInstance().isIntervalElapsed(5000L)) {
                if (config.shouldShow(activity)) {
                    // The dialog appears after 1000 ms, DelayedTabSelect carries index n into it,
                    // and the activity keeps a reference to it.
                    activity.setSwitchDialog(ExitDialogInfo.showDelayed(activity, 1000L, new DelayedTabSelect(activity, n)));
                } else {
                    activity.navigateToTabWithAd(n);
                }
            } else {
                activity.switchToTab(n);
            }
        }
    }

}
