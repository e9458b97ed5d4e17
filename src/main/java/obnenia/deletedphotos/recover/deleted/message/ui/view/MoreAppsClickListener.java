/*
 * Click handler for the more-apps entry of MainPlanBActivity: it toggles the drawer, logs a
 * click_moreapps analytics event, then opens the more-apps screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final MainPlanBActivity activity;

    public MoreAppsClickListener(MainPlanBActivity mainPlanBActivity) {
        this.activity = mainPlanBActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPlanBActivity activity = this.activity;
        int defaultIndex = MainPlanBActivity.DEFAULT_INDEX;
        // Throws at once if the stored activity is null, before the drawer or analytics are
        // touched.
        Intrinsics.checkNotNullParameter(activity, "");
        activity.toggleDrawer();
        Analytics.logEvent("click_moreapps");
        CoroutineBuilders.openMoreApps(activity);
    }
}
