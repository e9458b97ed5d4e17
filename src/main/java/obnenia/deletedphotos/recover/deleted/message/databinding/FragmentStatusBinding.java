/*
 * Builds a binding over an already inflated fragment_status root. The bind factory looks up a
 * TabLayout with id tab_view and a CanBanScrollViewPager with id vp_status, casting each, and
 * passes them with the root to the constructor. getRoot returns that root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the TabLayout with id tab_view.
   */
  @NonNull
  public final TabLayout tabView;

  /**
   * Holds the pager with id vp_status.
   */
  @NonNull
  public final CanBanScrollViewPager vpStatus;

  public FragmentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CanBanScrollViewPager pager) {
    this.rootView = rootView;
    this.tabView = tabLayout;
    this.vpStatus = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. Each explicit cast throws ClassCastException if the
    // found view has another class. The tab layout is the second argument and the pager the third.
    return new FragmentStatusBinding((ConstraintLayout) rootView,
        (TabLayout) rootView.findViewById(R.id.tab_view),
        (CanBanScrollViewPager) rootView.findViewById(R.id.vp_status));
  }
}
