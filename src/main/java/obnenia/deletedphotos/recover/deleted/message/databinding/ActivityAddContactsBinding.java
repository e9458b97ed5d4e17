package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Holds the views of the add-contacts screen. Only some of the views passed to the constructor are
 * kept as fields.
 */
public final class ActivityAddContactsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final CanBanScrollViewPager pager;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View touchView;
    @NonNull
    public final View bgStatusView;

    /**
     * Takes every view of the layout but keeps only some: ivShadowStatus, statusBar and tvTitle
     * are accepted and not stored. Argument order matters, since several same-typed views would
     * swap without a compile error.
     */
    public ActivityAddContactsBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull FrameLayout flContainer, @NonNull ImageView ivIcon,
                                       @NonNull ImageView ivShadowStatus, @NonNull CanBanScrollViewPager pager,
                                       @NonNull StatusBarView statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
                                       @NonNull View vLine, @NonNull View vTouchMenu,
                                       @NonNull View viewBgStatus) {
        this.rootLayout = rootLayout;
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.pager = pager;
        this.tabLayout = tabLayout;
        // vLine, vTouchMenu and viewBgStatus are stored under the field names lineView, touchView
        // and bgStatusView.
        this.lineView = vLine;
        this.touchView = vTouchMenu;
        this.bgStatusView = viewBgStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
