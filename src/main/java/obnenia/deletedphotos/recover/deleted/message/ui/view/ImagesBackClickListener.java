/*
 * Click listener that hands a view click to ImagesActivity.onBackPressed, so the view behaves like
 * the back key for that activity.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity;

public final class ImagesBackClickListener implements View.OnClickListener {
    public final ImagesActivity activity;

    public ImagesBackClickListener(ImagesActivity imagesActivity) {
        activity = imagesActivity;
    }

    @Override
    public final void onClick(View view) {
        ImagesActivity activity = this.activity;
        // Throws if the activity given to the constructor was null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
