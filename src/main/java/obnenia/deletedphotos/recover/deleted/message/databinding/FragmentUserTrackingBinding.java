package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.TrialTimeClockLayout;

/**
 * This class mirrors FragmentKeyWordDetectingBinding but holds headerText where that class holds
 * emptyText.
 */
public final class FragmentUserTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TrialTimeClockLayout clockLayout;

  @NonNull
  public final View divider;

  /**
   * headerSpacer, ivBack and titleView sit among arguments of the same types, so arguments must
   * follow this exact order. A shifted ImageView or TextView compiles and binds the wrong view.
   */
  public FragmentUserTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ConstraintLayout headerSpacer,
      @NonNull ImageView iconView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TrialTimeClockLayout clockLayout,
      @NonNull TextView titleView, @NonNull View divider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.clockLayout = clockLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
