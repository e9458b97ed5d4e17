package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView;

public final class ActivityDownloadStationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CanBanScrollViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolBarView toolBar;

    @NonNull
    public final View vDivider;

    /**
     * The first argument, mid, is the root view; getRoot returns it as rootLayout.
     */
    public ActivityDownloadStationBinding(
            @NonNull ConstraintLayout mid,
            @NonNull CanBanScrollViewPager pager,
            @NonNull TabLayout tabLayout,
            @NonNull ToolBarView toolBar,
            @NonNull View vDivider) {
        this.rootLayout = mid;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
