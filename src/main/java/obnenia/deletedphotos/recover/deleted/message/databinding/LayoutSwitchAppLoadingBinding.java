/*
 * Wraps a loading layout with a ConstraintLayout root and exposes an image and a text for callers
 * to update. The constructor is the only way to build it; its iv argument is accepted but not
 * kept.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSwitchAppLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public LayoutSwitchAppLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
                                          @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
