/*
 * Gives typed access to the card's icon and three text views. Creation flows from the one-argument
 * inflate to the three-argument one, then to bind. bind finds the four children and hands them,
 * with the cast root, to the constructor.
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

/** The cross-promotion card: the other app's icon, name, description and a download button. */
public final class LayoutInternalReferralSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final TextView tvHeadline1;

    @NonNull
    public final TextView tvBody1;

    @NonNull
    public final TextView tvDownload1;

    /**
     * Takes views that were already found; bind is the path that finds them.
     */
    public LayoutInternalReferralSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon1, @NonNull TextView tvHeadline1, @NonNull TextView tvBody1,
            @NonNull TextView tvDownload1) {
        this.rootView = rootView;
        this.ivIcon1 = ivIcon1;
        this.tvHeadline1 = tvHeadline1;
        this.tvBody1 = tvBody1;
        this.tvDownload1 = tvDownload1;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static LayoutInternalReferralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalReferralSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // At this step the parent only shapes layout params. Adding the view happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_internal_referral_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternalReferralSettingsBinding bind(@NonNull View rootView) {
    // The ids iv_icon1, tv_headline1, tv_body1 and tv_download1 must exist under this root, or the
    // matching @NonNull field is null.
    return new LayoutInternalReferralSettingsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_icon1),
        rootView.findViewById(R.id.tv_headline1),
        rootView.findViewById(R.id.tv_body1),
        rootView.findViewById(R.id.tv_download1));
  }
}
