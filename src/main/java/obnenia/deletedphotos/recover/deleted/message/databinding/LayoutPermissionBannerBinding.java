/*
 * Wraps a LinearLayout root holding two TextViews. Both inflate methods end in bind, which fetches
 * tv_banner_tips and tv_banner_allow from the inflated root and stores them with it. Unlike the
 * labeled-block binders, bind checks nothing, so a missing id leaves its field null.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The banner asking for notification access: a tip and its "Allow" button.
 */
public final class LayoutPermissionBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvBannerTips;

    @NonNull
    public final TextView tvBannerAllow;

    public LayoutPermissionBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBannerTips,
            @NonNull TextView tvBannerAllow) {
        this.rootView = rootView;
        this.tvBannerTips = tvBannerTips;
        this.tvBannerAllow = tvBannerAllow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static LayoutPermissionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false but the real parent lets the root take layout params
    // generated by that parent. addView then attaches it only when asked, and bind always receives
    // the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_permission_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBannerBinding bind(@NonNull View rootView) {
    return new LayoutPermissionBannerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_banner_tips),
        rootView.findViewById(R.id.tv_banner_allow));
  }
}
