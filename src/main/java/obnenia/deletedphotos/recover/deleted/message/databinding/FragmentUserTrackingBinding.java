/*
 * Holds typed references to the views of the fragment_user_tracking layout, among them a header
 * TextView, two ImageViews, a RecyclerView, a NestedScrollView and a TrialTimeClockLayout. The
 * one-argument inflate delegates to the three-argument form. That form inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves nine child ids
 * and hands them, with the root, to the constructor by position.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.TrialTimeClockLayout;

public final class FragmentUserTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id header_text.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view with id trial_time_clock.
   */
  @NonNull
  public final TrialTimeClockLayout trialTimeClock;

  @NonNull
  public final View divider;

  /**
   * headerSpacer, ivAddContact and titleView sit among arguments of the same types, so arguments must
   * follow this exact order. A shifted ImageView or TextView compiles and binds the wrong view.
   */
  public FragmentUserTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ConstraintLayout headerSpacer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddContact, @NonNull RecyclerView rvUser,
      @NonNull NestedScrollView scrollView, @NonNull TrialTimeClockLayout trialTimeClock,
      @NonNull TextView titleView, @NonNull View divider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.ivAdd = ivAdd;
    this.ivAddContact = ivAddContact;
    this.rvUser = rvUser;
    this.scrollView = scrollView;
    this.trialTimeClock = trialTimeClock;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root. A given parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_user_tracking, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTrackingBinding bind(@NonNull View rootView) {
    // The root cast requires a ConstraintLayout. The nine lookups must follow the parameter list,
    // with header_spacer second, so that each typed result lands in its field. A view of the wrong
    // class throws ClassCastException at its lookup.
    return new FragmentUserTrackingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.header_text),
        rootView.findViewById(R.id.header_spacer),
        rootView.findViewById(R.id.iv_add),
        rootView.findViewById(R.id.iv_add_contact),
        rootView.findViewById(R.id.rv_user),
        rootView.findViewById(R.id.scroll_view),
        rootView.findViewById(R.id.trial_time_clock),
        rootView.findViewById(R.id.title_view),
        rootView.findViewById(R.id.divider));
  }
}
