/*
 * Drawer click handler that closes the drawer first, then passes the activity, a target package
 * name and a second tag string to AppLauncher.openApp to open that other app.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class MainPlanBClickListener implements View.OnClickListener {
    public final MainPlanBActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainPlanBActivity activity = this.activity;
        activity.closeDrawer();
        AppLauncher.openApp(activity, "statussaver.whatsapp.status.video.downloader.business", "05recovery_drawer2");
    }

    public MainPlanBClickListener(MainPlanBActivity activity) {
        this.activity = activity;
    }
}
