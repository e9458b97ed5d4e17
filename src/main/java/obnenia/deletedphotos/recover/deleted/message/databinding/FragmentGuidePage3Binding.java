/*
 * Holds typed references to the views of the fragment_guide_page3 layout, including two
 * LottieAnimationView switches, their two containing layouts and five dot views. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout, optionally attaches
 * it, and passes the root to bind. bind resolves 26 child ids under that root and hands them,
 * together with the root, to the constructor by position. The constructor assigns its fields from
 * these views, and getRoot returns the root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class FragmentGuidePage3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  /**
   * Holds the view with id image_first.
   */
  @NonNull
  public final ImageView cbNotification;

  /**
   * Holds the view with id image_second.
   */
  @NonNull
  public final ImageView cbStorage;

  /**
   * Filled from the view with id content_layout.
   */
  @NonNull
  public final ConstraintLayout clRangeNotification;

  /**
   * Filled from the view with id footer_layout.
   */
  @NonNull
  public final ConstraintLayout clRangeStorage;

  @NonNull
  public final View dotFirst;

  @NonNull
  public final View dotSecond;

  /**
   * Holds the view with id animation_first.
   */
  @NonNull
  public final LottieAnimationView lottieNotificationSwitch;

  /**
   * Holds the view with id animation_second.
   */
  @NonNull
  public final LottieAnimationView lottieStorageSwitch;

  /**
   * Holds the view with id title_text, despite its name.
   */
  @NonNull
  public final TextView tvNext;

  /**
   * Holds the view with id body_text.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View dotThird;

  @NonNull
  public final View dotFourth;

  @NonNull
  public final View dotFifth;

  /**
   * Takes 27 arguments matched by position, among them seven TextViews, five ImageViews and six
   * plain Views. dotFirst and dotSecond come before imageThird, while dotThird to dotFifth come
   * near the end. An insertion or swap among same-typed lookups in bind still compiles but shifts
   * views into the wrong fields.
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
    this.rootView = rootView;
    this.overlay = overlay;
    this.cbNotification = imageFirst;
    this.cbStorage = imageSecond;
    this.clRangeNotification = contentLayout;
    this.clRangeStorage = footerLayout;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.lottieNotificationSwitch = animationFirst;
    this.lottieStorageSwitch = animationSecond;
    this.tvNext = titleText;
    this.tvBack = bodyText;
    this.dotThird = dotThird;
    this.dotFourth = dotFourth;
    this.dotFifth = dotFifth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePage3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root, not the parent. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_guide_page3, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePage3Binding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. Each lookup is typed from its
    // parameter position, so a found view of another class throws ClassCastException. The 26
    // lookups plus the root must match the 27 parameters in order.
    return new FragmentGuidePage3Binding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.overlay),
        rootView.findViewById(R.id.image_first),
        rootView.findViewById(R.id.image_second),
        rootView.findViewById(R.id.constraint_layout),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.footer_layout),
        rootView.findViewById(R.id.dot_first),
        rootView.findViewById(R.id.dot_second),
        rootView.findViewById(R.id.image_third),
        rootView.findViewById(R.id.image_fourth),
        rootView.findViewById(R.id.image_fifth),
        rootView.findViewById(R.id.animation_first),
        rootView.findViewById(R.id.animation_second),
        rootView.findViewById(R.id.scroll_view),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.body_text),
        rootView.findViewById(R.id.third_text),
        rootView.findViewById(R.id.fourth_text),
        rootView.findViewById(R.id.fifth_text),
        rootView.findViewById(R.id.sixth_text),
        rootView.findViewById(R.id.seventh_text),
        rootView.findViewById(R.id.dot_third),
        rootView.findViewById(R.id.dot_fourth),
        rootView.findViewById(R.id.dot_fifth),
        rootView.findViewById(R.id.indicator));
  }
}
