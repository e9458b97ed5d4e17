/*
 * Binds the activity_images layout through a single inflate method that checks each required view
 * before building the binding. Every lookup is tested for null in turn, and the first missing view
 * ends the chain with a NullPointerException naming that view's resource. Only when all thirteen
 * children are found is the constructor called with them. The binding keeps eleven views as
 * fields, and getRoot returns the ConstraintLayout root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageTabLayout;

public final class ActivityImagesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCaret;
    @NonNull
    public final CanBanScrollViewPager pager;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * tabLayout is the project's StorageTabLayout. inflate casts R.id.tab_layout to it explicitly,
     * so any other class under that id fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final StorageTabLayout tabLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vTouchMenu;
    @NonNull
    public final View vBgStatus;

    /**
     * clToolBar, ivShadowStatus and statusBar are required by inflate but are not stored, and
     * viewBgStatus is kept as vBgStatus.
     */
    public ActivityImagesBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ConstraintLayout clToolBar, @NonNull FrameLayout flContainer,
                                  @NonNull ImageView ivBack, @NonNull ImageView ivCaret,
                                  @NonNull ImageView ivShadowStatus, @NonNull CanBanScrollViewPager pager,
                                  @NonNull StatusBarView statusBar, @NonNull StorageTabLayout tabLayout,
                                  @NonNull TextView tvName, @NonNull TextView tvSort, @NonNull View vLine,
                                  @NonNull View vTouchMenu, @NonNull View viewBgStatus) {
        this.rootLayout = rootLayout;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivCaret = ivCaret;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tvName = tvName;
        this.tvSort = tvSort;
        this.vLine = vLine;
        this.vTouchMenu = vTouchMenu;
        this.vBgStatus = viewBgStatus;
    }

    @NonNull
    public static ActivityImagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent, so root layout attributes are not resolved against a container.
        // There is no overload that takes a parent or attaches the view, and no bind(View).
        View inflate = layoutInflater.inflate(R.layout.activity_images, null, false);

        // id of the view being looked up, reported if it is missing
        int id = R.id.cl_tool_bar;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_tool_bar);
        // The lookups run in a fixed order, and each nested check guards the next, so a later view
        // is searched for only once every earlier one exists.
        if (constraintLayout != null) {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) inflate.findViewById(R.id.fl_container);
            if (flContainer != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) inflate.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_caret;
                    ImageView ivCaret = (ImageView) inflate.findViewById(R.id.iv_caret);
                    if (ivCaret != null) {
                        id = R.id.iv_shadow_status;
                        ImageView ivShadowStatus = (ImageView) inflate.findViewById(R.id.iv_shadow_status);
                        // ivShadowStatus and statusBar are checked like the others even though the
                        // constructor discards them, so a layout lacking either one still fails
                        // inflate.
                        if (ivShadowStatus != null) {
                            id = R.id.pager;
                            CanBanScrollViewPager pager = (CanBanScrollViewPager) inflate.findViewById(R.id.pager);
                            if (pager != null) {
                                id = R.id.status_bar;
                                StatusBarView statusBar = (StatusBarView) inflate.findViewById(R.id.status_bar);
                                if (statusBar != null) {
                                    id = R.id.tab_layout;
                                    StorageTabLayout tabLayout = (StorageTabLayout) inflate.findViewById(R.id.tab_layout);
                                    if (tabLayout != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
                                        if (tvName != null) {
                                            id = R.id.tv_sort;
                                            TextView tvSort = (TextView) inflate.findViewById(R.id.tv_sort);
                                            if (tvSort != null) {
                                                id = R.id.v_line;
                                                View vLine = inflate.findViewById(R.id.v_line);
                                                if (vLine != null) {
                                                    id = R.id.v_touch_menu;
                                                    View vTouchMenu = inflate.findViewById(R.id.v_touch_menu);
                                                    if (vTouchMenu != null) {
                                                        id = R.id.view_bg_status;
                                                        View twoLayoutViewBgStatus = inflate.findViewById(R.id.view_bg_status);
                                                        if (twoLayoutViewBgStatus != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // a layout with a different root class fails here
                                                            // with ClassCastException.
                                                            return new ActivityImagesBinding((ConstraintLayout) inflate, constraintLayout, flContainer, ivBack, ivCaret, ivShadowStatus, pager, statusBar, tabLayout, tvName, tvSort, vLine, vTouchMenu, twoLayoutViewBgStatus);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if R.id.tv_sort is absent, id was set to
        // R.id.tv_sort just before its lookup. The message then names that resource in
        // getResourceName's package:type/entry form, ending in id/tv_sort.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the inflated root that inflate cast and passed as the constructor's first
        // argument.
        return rootLayout;
    }

}
