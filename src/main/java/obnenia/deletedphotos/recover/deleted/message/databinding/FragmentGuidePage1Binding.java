package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideIndicatorView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Holds direct references to views of the first guide page, so callers avoid repeated lookups.
 * Every field is final and is set once, in the constructor.
 */
public final class FragmentGuidePage1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GuideView guideTop;

  @NonNull
  public final GuideView guideBottom;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View dotFirst;

  @NonNull
  public final View dotSecond;

  @NonNull
  public final View dotThird;

  @NonNull
  public final GuideIndicatorView indicator;

  public FragmentGuidePage1Binding(@NonNull ConstraintLayout rootView, @NonNull View shadeView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull GuideView firstGuide, @NonNull GuideView guideTop, @NonNull GuideView secondGuide,
      @NonNull GuideView guideBottom, @NonNull ImageView imageView, @NonNull ImageView illustration,
      @NonNull LinearLayout linearLayout, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView textView, @NonNull TextView bodyText,
      @NonNull View dotFirst, @NonNull View dotSecond, @NonNull View dotThird,
      @NonNull GuideIndicatorView indicator) {
    this.rootView = rootView;
    this.shadeView = shadeView;
    this.contentLayout = contentLayout;
    this.guideTop = guideTop;
    this.guideBottom = guideBottom;
    this.illustration = illustration;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.dotThird = dotThird;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
