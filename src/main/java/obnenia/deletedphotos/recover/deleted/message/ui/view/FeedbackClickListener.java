/*
 * Click handler for the main screen's feedback item: it toggles the activity's drawer, then opens
 * the feedback screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;

public final class FeedbackClickListener implements android.view.View.OnClickListener {

    public final MainActivity mainActivity;

    public FeedbackClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = mainActivity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.toggleDrawer();
        Intrinsics.checkNotNullParameter(activity, "context");
        // Starts FeedbackActivity explicitly by class, with the main activity as the context.
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
