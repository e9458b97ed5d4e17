package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

/**
 * The root is a FrameLayout wrapping the pager. getRoot returns that FrameLayout, not viewPager.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  public ActivityQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull CanBanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
