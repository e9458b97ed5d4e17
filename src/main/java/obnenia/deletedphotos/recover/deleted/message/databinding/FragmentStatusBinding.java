package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

/**
 * Unlike FragmentHomeChatBinding, the tab layout comes before the pager in the constructor, so
 * argument order must not be copied between the two.
 */
public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  public FragmentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull CanBanScrollViewPager pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
