/*
 * Holds direct references to views of the activity_add_contacts layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree and hands the new root to bind.
 * bind looks up each child by id and passes the views, in order, to the constructor. Only some of
 * those views are kept as fields, and getRoot returns the root that was inflated or bound.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class ActivityAddContactsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView ivBack;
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
     * Argument order must match the findViewById order in bind. ivShadowStatus, statusBar and
     * tvTitle are accepted but not stored. vLine, vTouchMenu and viewBgStatus are stored under the
     * names lineView, touchView and bgStatusView.
     */
    public ActivityAddContactsBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivShadowStatus, @NonNull CanBanScrollViewPager pager,
                                       @NonNull StatusBarView statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
                                       @NonNull View vLine, @NonNull View vTouchMenu,
                                       @NonNull View viewBgStatus) {
        this.rootLayout = rootLayout;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.lineView = vLine;
        this.touchView = vTouchMenu;
        this.bgStatusView = viewBgStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the XML root are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root, which bind needs;
    // attaching through the inflater would return the parent instead. addView does the attaching,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast implicitly to its parameter type, so a view of another
    // class under one of these ids fails with ClassCastException. An id absent from the layout
    // arrives as null.
    return new ActivityAddContactsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_container),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_shadow_status),
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.v_line),
        rootView.findViewById(R.id.v_touch_menu),
        rootView.findViewById(R.id.view_bg_status));
  }
}
