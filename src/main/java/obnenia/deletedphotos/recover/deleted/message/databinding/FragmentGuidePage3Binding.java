package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideIndicatorView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Binding for the third guide page. Besides plain images and text, it exposes two Lottie animation
 * views and five dots named first to fifth.
 */
public final class FragmentGuidePage3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dotFirst;

  @NonNull
  public final View dotSecond;

  @NonNull
  public final LottieAnimationView animationFirst;

  @NonNull
  public final LottieAnimationView animationSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View dotThird;

  @NonNull
  public final View dotFourth;

  @NonNull
  public final View dotFifth;

  /**
   * Arguments are matched by position. dotFirst and dotSecond come before the images and
   * animations, while dotThird to dotFifth come at the end. Swapping two arguments of the same
   * type still compiles but binds the wrong view.
   */
  public FragmentGuidePage3Binding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull View dotFirst, @NonNull View dotSecond,
      @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull LottieAnimationView animationFirst,
      @NonNull LottieAnimationView animationSecond, @NonNull NestedScrollView scrollView,
      @NonNull StatusBarView statusBar, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull View dotThird,
      @NonNull View dotFourth, @NonNull View dotFifth, @NonNull GuideIndicatorView indicator) {
    // No argument is checked for null here, since @NonNull is only an annotation.
    this.rootView = rootView;
    this.overlay = overlay;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.animationFirst = animationFirst;
    this.animationSecond = animationSecond;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.dotThird = dotThird;
    this.dotFourth = dotFourth;
    this.dotFifth = dotFifth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
