/*
 * Share handler for the drawer: it closes or opens the drawer first and then shares the share_tips
 * string as text, using the activity it was created with.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class PlanBShareClickListener implements View.OnClickListener {
    public final MainPlanBActivity activity;

    @Override
    public final void onClick(View view) {
        MainPlanBActivity activity = this.activity;
        int requestCode = MainPlanBActivity.requestCode;
        // Fails with an exception if the stored activity is null, before the drawer is touched.
        Intrinsics.checkNotNullParameter(activity, "");
        activity.toggleDrawer();
        String text = activity.getString(R.string.share_tips);
        CoroutineBuilders.shareText(activity, text);
    }

    public PlanBShareClickListener(MainPlanBActivity mainPlanBActivity) {
        this.activity = mainPlanBActivity;
    }
}
