/*
 * Holds the exit activity that created it and, on each tap, starts the feedback activity from it
 * with an explicit intent.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.ExitAdActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity;

/** The feedback entry of the exit screen: opens the feedback screen. */
public final class FeedbackClickListener2 implements View.OnClickListener {
    public final ExitAdActivity activity;

    public FeedbackClickListener2(ExitAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The exit activity is not finished here, so it stays below the feedback screen.
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
