/*
 * Holds typed references to the views of the fragment_media layout: a pager, a tab layout, a
 * scroll view, two images, two text views and a divider. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, optionally attaches it, and passes the root to
 * bind. bind finds ten child ids and calls the constructor by position. The constructor's field
 * assignments do not follow its parameter order, so the id behind each field is noted on the
 * field.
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

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id header_text.
   */
  @NonNull
  public final TextView tvTipsPermission;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  /**
   * Holds the view with id scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollPermissionRequest;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the view with id status_text, the last of the three TextView arguments.
   */
  @NonNull
  public final TextView tvDownload1;

  /**
   * Holds the view with id iv_for_status.
   */
  @NonNull
  public final ImageView ivStoragePermission;

  /**
   * Holds the view with id iv_for_whats_app.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final View divider;

  /**
   * The two ImageView parameters and the three TextView parameters each sit next to one another.
   * Reordering them here or in bind compiles, but ivStoragePermission, ivDownload,
   * tvTipsPermission or tvDownload1 would then hold the wrong view.
   */
  public FragmentMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivForStatus,
      @NonNull ImageView ivForWhatsApp, @NonNull CanBanScrollViewPager pager,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.tvTipsPermission = headerText;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.scrollPermissionRequest = scrollView;
    this.tabLayout = tabLayout;
    this.tvDownload1 = statusText;
    this.ivStoragePermission = ivForStatus;
    this.ivDownload = ivForWhatsApp;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // The root cast requires a ConstraintLayout. Each lookup is typed by its parameter, and the
    // order must match the constructor's list.
    return new FragmentMediaBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.header_text),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.iv_for_status),
        rootView.findViewById(R.id.iv_for_whats_app),
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.scroll_view),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.status_text),
        rootView.findViewById(R.id.divider));
  }
}
