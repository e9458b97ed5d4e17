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
 * Binding for the keyword detecting screen. It holds a TrialTimeClockLayout, a RecyclerView, a
 * NestedScrollView and a TextView kept as emptyText.
 */
public final class FragmentKeyWordDetectingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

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
   * Arguments are matched by position. ivBack and titleView sit among arguments of the same types,
   * so a shifted argument still compiles but binds the wrong view.
   */
  public FragmentKeyWordDetectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView iconView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TrialTimeClockLayout clockLayout, @NonNull TextView titleView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.emptyText = emptyText;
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
