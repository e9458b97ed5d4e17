/*
 * Gives typed access to the file details layout: a title row with action icons, a RecyclerView
 * pager, a TextureView with video controls, a seek bar with time texts, and an ad view. The calls
 * feed one into the next. The one-argument inflate calls the three-argument one with no parent,
 * that one inflates and then calls bind, and bind finds every child by id and passes them to the
 * constructor. Because the constructor is public, a caller may also build the binding from views
 * it found itself.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CustomNativeADView;

public final class FragmentFileDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * at once.
   */
  @NonNull
  public final Group gpTitle;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView ivVideoCtrl;

  @NonNull
  public final SeekBar progressMusic;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CustomNativeADView viewAd;

  public FragmentFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTime,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivDownload,
      @NonNull ImageView ivDelete,
      @NonNull Group gpTitle,
      @NonNull RecyclerView pager,
      @NonNull TextureView textureView,
      @NonNull ImageView ivVideoCtrl,
      @NonNull SeekBar progressMusic,
      @NonNull TextView tvProgress,
      @NonNull TextView tvDuration,
      @NonNull CustomNativeADView viewAd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivShare = ivShare;
    this.ivDownload = ivDownload;
    this.ivDelete = ivDelete;
    this.gpTitle = gpTitle;
    this.pager = pager;
    this.textureView = textureView;
    this.ivVideoCtrl = ivVideoCtrl;
    this.progressMusic = progressMusic;
    this.tvProgress = tvProgress;
    this.tvDuration = tvDuration;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Adding the view to parent happens on the next line instead. When attachToParent is true,
    // parent must be non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileDetailsBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. findViewById yields null for an id
    // absent from the layout, so every id listed must exist in fragment_file_details.
    return new FragmentFileDetailsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.iv_share),
        rootView.findViewById(R.id.iv_download),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.gp_title),
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.texture_view),
        rootView.findViewById(R.id.iv_video_ctrl),
        rootView.findViewById(R.id.progress_music),
        rootView.findViewById(R.id.tv_progress),
        rootView.findViewById(R.id.tv_duration),
        rootView.findViewById(R.id.view_ad));
  }
}
