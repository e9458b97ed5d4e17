/*
 * Click listener that turns a tap on any view into a back press on the stored ExitAdActivity.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.activity.ComponentActivity;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.ExitAdActivity;

public final class ExitAdClickListener implements View.OnClickListener {
    public final ExitAdActivity activity;

    public ExitAdClickListener(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity exitAdActivity = this.activity;
        int i = ExitAdActivity.DEFAULT_MODE;
        v92.f(exitAdActivity, "this$0");
        // Going through onBackPressed makes the click behave exactly like the system back action
        // for this activity.
        exitAdActivity.onBackPressed();
    }
}
