/*
 * Gives typed access to one guide page's views: a background image, a title, an indicator, and
 * finish, next and back texts. Creation runs from inflate to bind to the constructor. The
 * one-argument inflate passes no parent and no attach.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideIndicatorView;

public final class FragmentGuidePage2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgPage;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final GuideIndicatorView viewIndicator;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvBack;

  /**
   * Stores the given views as they are; nothing is looked up or checked here, so bind is the usual
   * way in.
   */
  public FragmentGuidePage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgPage,
      @NonNull TextView tvTitle1, @NonNull GuideIndicatorView viewIndicator,
      @NonNull TextView tvFinish, @NonNull TextView tvNext, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivBgPage = ivBgPage;
    this.tvTitle1 = tvTitle1;
    this.viewIndicator = viewIndicator;
    this.tvFinish = tvFinish;
    this.tvNext = tvNext;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this step. Adding the view to it
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePage2Binding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException unless the layout's top view is a ConstraintLayout.
    // Each child id must also exist, or its field is null despite @NonNull.
    return new FragmentGuidePage2Binding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_bg_page),
        rootView.findViewById(R.id.tv_title1),
        rootView.findViewById(R.id.view_indicator),
        rootView.findViewById(R.id.tv_finish),
        rootView.findViewById(R.id.tv_next),
        rootView.findViewById(R.id.tv_back));
  }
}
