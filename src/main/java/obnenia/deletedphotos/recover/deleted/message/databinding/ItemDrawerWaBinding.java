/*
 * Holds a ConstraintLayout root with two image views, a text view and two plain views, all
 * supplied through the constructor. There is no inflate or bind method, so the caller finds these
 * views itself before building the binding. getRoot returns the root stored at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDrawerWaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Each argument is stored as given, in the order root, first and second image, text, then
     * first and second view.
     */
    public ItemDrawerWaBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull TextView textView, @NonNull View firstView, @NonNull View secondView) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
