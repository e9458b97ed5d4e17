package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity;

/** The feedback entry shown for a low rating: closes the dialog and opens the feedback screen. */
public final class SubmitClickListener implements View.OnClickListener {
    private final Context context;
    private final RateDialog dialog;

    public SubmitClickListener(Context context, RateDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
