/*
 * Binds a title bar layout through bind, which checks that four required children exist before
 * wrapping the root. Only the ConstraintLayout root is kept; the children are checked and passed
 * to the constructor but not stored.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class LayoutNavTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutNavTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView  iv1,
                                  @NonNull ImageView ivTitle, @NonNull StatusBarView statusBar,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each step records its id before the lookup and breaks out of the labeled block if the view
     * is absent, so after a break id names the first missing view. The order is iv_bg, iv_title,
     * status_bar, tv_title: with iv_title missing, iv_bg passes, id becomes R.id.iv_title, the
     * break fires and the message names iv_title. The root is cast to ConstraintLayout, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    public static LayoutNavTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView iv_bg = rootView.findViewById(R.id.iv_bg);
            if (iv_bg == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView iv_title = rootView.findViewById(R.id.iv_title);
            if (iv_title == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(R.id.status_bar);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            if (tv_title == null) {
                break missingId;
            }

            return new LayoutNavTitleBinding((ConstraintLayout) rootView, iv_bg, iv_title, statusBar, tv_title);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
