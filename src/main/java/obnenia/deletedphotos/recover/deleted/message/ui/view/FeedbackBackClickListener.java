package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity;

/** The back arrow of the feedback screen: leaves it as the back key does. */
public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
