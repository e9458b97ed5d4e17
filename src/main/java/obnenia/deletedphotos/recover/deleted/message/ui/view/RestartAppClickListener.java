/*
 * On click, relaunches the app from its launcher intent in a fresh task, then ends the current
 * process.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

public final class RestartAppClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        int i = MainPlanBActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        // This is null when the package has no launch activity, and that case ends in the
        // exception below.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            launchIntentForPackage.addFlags(268468224);
            context.startActivity(launchIntentForPackage);
            // Terminates the JVM with status 0 right after the relaunch is requested, so the old
            // process and its in-memory state do not carry over, and the return is never reached.
            Runtime.getRuntime().exit(0);
            return;
        }
        throw new IllegalStateException(StringUtils.newBuilder("No launch intent for ").append(context.getPackageName()).toString());
    }

    public RestartAppClickListener(Activity activity) {
        this.activity = activity;
    }
}
