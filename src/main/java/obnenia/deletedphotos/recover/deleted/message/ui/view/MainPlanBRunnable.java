/*
 * Lets a MainPlanBActivity's runScheduledTask be posted as a Runnable; it keeps a strong reference
 * to the activity for as long as the runnable is held.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class MainPlanBRunnable implements Runnable {
    public final MainPlanBActivity activity;

    public MainPlanBRunnable(MainPlanBActivity mainPlanBActivity) {
        this.activity = mainPlanBActivity;
    }

    @Override
    public final void run() {
        MainPlanBActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "");
        int defaultIndex = MainPlanBActivity.DEFAULT_INDEX;

            // Runs the task on whichever thread executes this runnable.
            activity.runScheduledTask();

    }
}
