package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.drawable.Drawable;
import android.view.View;

/** One placeholder view of a loading ad and the shimmer background it shows meanwhile. */
public class ShimmerItem {
    public View view;
    public Drawable background;

    public ShimmerItem(View view) {
        this.view = view;
    }
}
