package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  /**
   * Only rootView and viewPager are stored. ivIcon, ivF, ivL and lavProgress must be supplied but
   * cannot be reached through this binding.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivF, @NonNull ImageView ivL,
      @NonNull LottieAnimationView lavProgress, @NonNull CanBanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
