/*
 * Holds typed references to the views of the fragment_guide_page1 layout, so callers reach them
 * through public fields instead of repeated lookups. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout, optionally attaches it to a parent, and
 * hands the new root to bind. bind looks up each child id under that root and passes the results
 * by position to the constructor, which assigns its fields from them. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class FragmentGuidePage1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadeView;

  /**
   * Filled from the view with id content_layout, not the one with id constraint_layout.
   */
  @NonNull
  public final ConstraintLayout clGuide;

  /**
   * Holds the view with id guide_top.
   */
  @NonNull
  public final GuideView guide1;

  /**
   * Holds the view with id guide_bottom.
   */
  @NonNull
  public final GuideView guide2;

  /**
   * Holds the view with id illustration, not the one with id image_view.
   */
  @NonNull
  public final ImageView ivEikonFunctions;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with id body_text.
   */
  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View dotFirst;

  @NonNull
  public final View dotSecond;

  @NonNull
  public final View dotThird;

  @NonNull
  public final GuideIndicatorView viewIndicator;

  /**
   * Arguments are matched only by position, and neighbours share types: four GuideViews, two
   * ImageViews, three TextViews and three dot Views. If two lookups in bind trade places, the code
   * still compiles, but a field such as guide1 or tvTitle2 ends up holding the wrong view.
   */
  public FragmentGuidePage1Binding(@NonNull ConstraintLayout rootView, @NonNull View shadeView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull GuideView firstGuide, @NonNull GuideView guideTop, @NonNull GuideView secondGuide,
      @NonNull GuideView guideBottom, @NonNull ImageView imageView, @NonNull ImageView illustration,
      @NonNull LinearLayout linearLayout, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView tvNext, @NonNull TextView bodyText,
      @NonNull View dotFirst, @NonNull View dotSecond, @NonNull View dotThird,
      @NonNull GuideIndicatorView indicator) {
    this.rootView = rootView;
    this.shadeView = shadeView;
    this.clGuide = contentLayout;
    this.guide1 = guideTop;
    this.guide2 = guideBottom;
    this.ivEikonFunctions = illustration;
    this.titleText = titleText;
    this.tvTitle2 = bodyText;
    this.tvNext = tvNext;
    this.dotFirst = dotFirst;
    this.dotSecond = dotSecond;
    this.dotThird = dotThird;
    this.viewIndicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies the
    // root's layout params. The call also returns the new root rather than the parent, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_guide_page1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePage1Binding bind(@NonNull View rootView) {
    // The cast requires the layout's top view to be a ConstraintLayout, else a ClassCastException
    // is thrown. Each generic findViewById result takes the type of the matching constructor
    // parameter. A found view of another class therefore fails with ClassCastException here, and
    // the lookup order must follow the parameter list exactly.
    return new FragmentGuidePage1Binding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.shade_view),
        rootView.findViewById(R.id.constraint_layout),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.first_guide),
        rootView.findViewById(R.id.guide_top),
        rootView.findViewById(R.id.second_guide),
        rootView.findViewById(R.id.guide_bottom),
        rootView.findViewById(R.id.image_view),
        rootView.findViewById(R.id.illustration),
        rootView.findViewById(R.id.linear_layout),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.tv_next),
        rootView.findViewById(R.id.body_text),
        rootView.findViewById(R.id.dot_first),
        rootView.findViewById(R.id.dot_second),
        rootView.findViewById(R.id.dot_third),
        rootView.findViewById(R.id.indicator));
  }
}
