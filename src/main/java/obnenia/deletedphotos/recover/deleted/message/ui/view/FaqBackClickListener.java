/*
 * Click handler that makes the FAQ screen act as if the system back button had been pressed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity;

public final class FaqBackClickListener implements android.view.View.OnClickListener {

    public final obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity faqActivity;

    public FaqBackClickListener(obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void onClick(View v) {
        obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity activity = faqActivity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Uses the activity's own back handling, so any override of onBackPressed there decides
        // what happens.
        activity.onBackPressed();
    }
}
