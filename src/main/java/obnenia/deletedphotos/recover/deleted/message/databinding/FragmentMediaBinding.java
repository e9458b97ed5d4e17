package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

/**
 * Binding for the media screen. It holds a TabLayout with a CanBanScrollViewPager, the header and
 * status texts, and a NestedScrollView.
 */
public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * headerText, titleText and statusText are all TextViews, so their order must match exactly. A
   * swap compiles silently and binds the wrong text.
   */
  public FragmentMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivForStatus,
      @NonNull ImageView ivForWhatsApp, @NonNull CanBanScrollViewPager pager,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
