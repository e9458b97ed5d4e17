/*
 * Click handler that sends a tap to the activity's back-press handling, so the view behaves like
 * the system back key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesWithoutSentActivity;

public final class ImagesWithoutSentClickListener implements View.OnClickListener {
    public final ImagesWithoutSentActivity activity;

    public ImagesWithoutSentClickListener(ImagesWithoutSentActivity imagesWithoutSentActivity) {
        this.activity = imagesWithoutSentActivity;
    }

    @Override
    public final void onClick(View view) {
        ImagesWithoutSentActivity imagesWithoutSentActivity = this.activity;
        // Throws NullPointerException if the captured activity is null, before any navigation
        // happens.
        Intrinsics.checkNotNullParameter(imagesWithoutSentActivity, "this$0");
        imagesWithoutSentActivity.onBackPressed();
    }
}
