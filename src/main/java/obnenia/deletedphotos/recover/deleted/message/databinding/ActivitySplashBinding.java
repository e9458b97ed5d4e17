/*
 * Binds the activity_splash layout. inflate creates it and optionally adds it to a parent, and
 * bind looks up three images, a Lottie animation view and the pager. Of these the constructor
 * keeps only the root and the pager, stored in a field named pager though it comes from ID
 * view_pager.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
  public final CanBanScrollViewPager pager;

  /**
   * bind still performs every lookup, so a view of the wrong class under iv_icon, iv_f, iv_l or
   * lav_progress fails there even though only the pager is stored.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivF, @NonNull ImageView ivL,
      @NonNull LottieAnimationView lavProgress, @NonNull CanBanScrollViewPager viewPager) {
    this.rootView = rootView;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams. With attachToParent true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    return new ActivitySplashBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_f),
        rootView.findViewById(R.id.iv_l),
        rootView.findViewById(R.id.lav_progress),
        rootView.findViewById(R.id.view_pager));
  }
}
