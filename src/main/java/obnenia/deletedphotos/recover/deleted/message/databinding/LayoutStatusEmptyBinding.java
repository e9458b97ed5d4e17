/*
 * Binds a status empty-state layout: a ConstraintLayout root plus one image and five texts. bind
 * finds all six children and passes them positionally to the constructor, which keeps only the
 * root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutStatusEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutStatusEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
                                     @NonNull TextView iv1, @NonNull TextView tv,
                                     @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
                                     @NonNull TextView tvTitle1) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutStatusEmptyBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order, so tv_title1 is looked up last to fill
        // tvTitle1, and the view with id iv1 is cast to TextView. No lookup is checked for null,
        // and any cast fails with ClassCastException if the view class differs.
        return new LayoutStatusEmptyBinding((ConstraintLayout) rootView, (ImageView) rootView.findViewById(R.id.iv_title),
                (TextView) rootView.findViewById(R.id.iv1), (TextView) rootView.findViewById(R.id.tv),
                (TextView) rootView.findViewById(R.id.tv_title2), (TextView) rootView.findViewById(R.id.tv_title3),
                (TextView) rootView.findViewById(R.id.tv_title1));
    }
}
