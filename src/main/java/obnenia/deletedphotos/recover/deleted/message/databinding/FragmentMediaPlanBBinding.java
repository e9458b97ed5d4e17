package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionBannerView;

/**
 * Binding that holds contentLayout, a CanBanScrollViewPager and a PermissionBannerView.
 */
public final class FragmentMediaPlanBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final PermissionBannerView permissionBanner;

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
}
