/*
 * Wraps a loading layout whose ConstraintLayout root is what getRoot returns, with one ImageView
 * exposed as image for callers to update. There is no inflate or bind factory here, so instances
 * come only from the constructor, called with views already found.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;


    /**
     * iv1 and tv1 are accepted but not kept, so only rootView and image stay reachable from this
     * object.
     */
    public LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
                                 @NonNull ImageView image, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
