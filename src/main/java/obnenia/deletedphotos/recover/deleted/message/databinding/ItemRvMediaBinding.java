/*
 * Builds the views of one media tile in a single step. inflate creates the layout and passes the
 * root and its four children straight to the constructor; there is no separate bind method.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;

/** One status tile of item_rv_media: cover, tick box, expand icon and video length. */
public final class ItemRvMediaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final TextView tvTime;

    public ItemRvMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivExpand, @NonNull ImageView checkbox, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivExpand = ivExpand;
        this.checkbox = checkbox;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_media, parent, false);
        // Unlike the other bindings' inflate, this one checks parent for null. With attachToParent
        // true and no parent, it simply returns an unattached tile.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout and each id must be present; otherwise the cast
        // fails or a @NonNull field ends up null.
        return new ItemRvMediaBinding((ConstraintLayout) root, root.findViewById(R.id.iv_cover),
                root.findViewById(R.id.iv_expand), root.findViewById(R.id.checkbox), root.findViewById(R.id.tv_time));
    }
}
