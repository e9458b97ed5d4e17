/*
 * Holds typed references to the fragment_media_plan_b layout's content layout, pager and
 * PermissionBannerView. The one-argument inflate delegates to the three-argument form. That form
 * inflates the layout, optionally attaches it, and passes the root to bind, which looks up five
 * ids and passes them with the root to the constructor by position.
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
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionBannerView;

public final class FragmentMediaPlanBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final PermissionBannerView permissionBanner;

  /**
   * Takes six arguments by position, including an ImageView and a TextView. A lookup in bind moved
   * to a different place must keep the argument types in this order, or a ClassCastException
   * occurs at runtime.
   */
  public FragmentMediaPlanBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivForStatus,
      @NonNull CanBanScrollViewPager pager, @NonNull PermissionBannerView permissionBanner,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.permissionBanner = permissionBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPlanBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_media_plan_b, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPlanBBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. The lookups follow the parameter order, with
    // iv_for_status second among the five and header_text last.
    return new FragmentMediaPlanBBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.iv_for_status),
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.permission_banner),
        rootView.findViewById(R.id.header_text));
  }
}
