package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** Runs a placeholder's shimmer only while its view is on screen. */
public class ShimmerAttachListener implements View.OnAttachStateChangeListener {
    private final ShimmerDrawable drawable;

    public ShimmerAttachListener(ShimmerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        drawable.start();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        drawable.stop();
    }
}
