/*
 * Keeps the placeholder views of a loading ad in a registry keyed by view. stop() ends the shimmer
 * of each one, putting back the image, compound drawables, text colours and background saved for
 * it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Runs the shimmer of an ad's placeholder views while the ad loads; stop() gives the views back. */
public class AdLoaderHandle {
    public static final int placeholderColor = Color.parseColor("#d9dbda");
    public final ShimmerViewRegistry registry = new ShimmerViewRegistry();

    public void addItem(ShimmerItem item) {
        // An item with no view is dropped, and a second item for the same view replaces the first.
        if (item.view != null) {
            registry.items.put(item.view, item);
        }
    }

    /** Stops every shimmer, puts back what each view showed, and forgets the views. */
    public void stop() {
        for (ShimmerItem item : registry.items.values()) {
            View view = item.view;
            if (view.getBackground() instanceof ShimmerDrawable) {
                ((ShimmerDrawable) view.getBackground()).stop();
            }
            ViewOriginalState state = registry.removeOriginalState(item);
            // A view without saved state keeps its current look; only its shimmer is stopped.
            if (state == null) {
                continue;
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(state.imageDrawable);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setCompoundDrawables(state.left, state.top, state.right, state.bottom);
                // Text colours are set only when some were saved, so the view's current colours
                // stay otherwise.
                if (state.textColors != null) {
                    textView.setTextColor(state.textColors);
                }
            }
            view.setBackground(state.background);
        }
        // Clearing after the loop makes a second stop() do nothing until new items are added.
        registry.items.clear();
    }
}
