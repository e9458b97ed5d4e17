/*
 * On click, reads the feedback text from the activity's binding and, if it is non-empty, logs it
 * as a feedback_content event, shows a thank-you toast and finishes the activity; empty input
 * leaves the screen open with no message.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityFeedbackBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity owner = activity;
        int defaultValue = FeedbackActivity.DEFAULT_VALUE;
        v92.f(owner, "this$0");
        String content = String.valueOf(((ActivityFeedbackBinding) owner.getBinding()).feedbackInput.getText());
        // Only a zero-length string stops here; input of spaces alone counts as content and is
        // logged and submitted.
        boolean isEmpty = content.length() == 0;
        if (isEmpty) {
            return;
        }

        Analytics.logEvent("feedback_content", content);

        ToastUtils.show(owner.getString(R.string.thanks_for_your_feedback));

        // Finishing comes last, after logging and the toast, so both run before the activity
        // closes.
        owner.finish();
    }
}
