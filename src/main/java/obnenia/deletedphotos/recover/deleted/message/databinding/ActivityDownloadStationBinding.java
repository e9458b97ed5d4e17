/*
 * Binds the pager, tab layout, tool bar and divider of the activity_download_station layout to
 * fields. inflate builds the view tree, and bind looks up the four children by id and passes them
 * with the root to the constructor. getRoot returns that root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
     * The first parameter is the root itself: bind passes the cast inflated view rather than
     * looking up R.id.mid. Argument order must match bind's lookups.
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

  @NonNull
  public static ActivityDownloadStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root for bind. addView
    // attaches it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadStationBinding bind(@NonNull View rootView) {
    // Each lookup result is cast implicitly to its parameter type, and an id missing from the
    // layout arrives as null.
    return new ActivityDownloadStationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.tool_bar),
        rootView.findViewById(R.id.v_divider));
  }
}
