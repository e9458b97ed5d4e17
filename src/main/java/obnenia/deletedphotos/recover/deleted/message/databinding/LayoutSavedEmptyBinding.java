/*
 * Binds an empty-state layout with a ConstraintLayout root, an image and a title text. bind looks
 * up iv_title and tv_title without a presence check and passes them to the constructor, which
 * keeps only the root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSavedEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutSavedEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutSavedEmptyBinding bind(@NonNull View rootView) {
        // The explicit casts run before the constructor, so a view of the wrong class under either
        // id throws ClassCastException here.
        return new LayoutSavedEmptyBinding((ConstraintLayout) rootView, (ImageView) rootView.findViewById(R.id.iv_title),
                (TextView) rootView.findViewById(R.id.tv_title));
    }
}
