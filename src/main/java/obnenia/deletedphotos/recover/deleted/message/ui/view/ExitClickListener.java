package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.ExitAdActivity;

/** Leaves the app from the exit screen: every screen of the task closes. */
public final class ExitClickListener implements View.OnClickListener {
    public final ExitAdActivity activity;

    public ExitClickListener(ExitAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishAffinity();
    }
}
