/*
 * Gives typed access to the media viewer layout. It holds a RecyclerView pager, a TextureView, a
 * back button with title and size texts, three background views, and a video group with a play
 * control, seek bar and time texts. Calls pass from the one-argument inflate to the three-argument
 * one, then to bind. bind finds thirteen children by id and passes them, with the cast root, to
 * the constructor in the same order. The root field is private and reached through getRoot.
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

public final class LayoutPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View viewBgBottomLayerPhoto;

  @NonNull
  public final View viewBgBottomLayerPhotoFore;

  @NonNull
  public final View viewBgBottomLayerVideoClickRange;

  /**
   * This is a ConstraintLayout Group, so one visibility change on it applies to every view it
   * references.
   */
  @NonNull
  public final Group gpVideo;

  @NonNull
  public final ImageView ivVideoCtrl;

  @NonNull
  public final SeekBar progressMusic;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvDuration;

  /**
   * Stores the given views without checks. Views from another layout compile fine here as long as
   * their types match.
   */
  public LayoutPhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pager,
      @NonNull TextureView textureView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSize,
      @NonNull View viewBgBottomLayerPhoto,
      @NonNull View viewBgBottomLayerPhotoFore,
      @NonNull View viewBgBottomLayerVideoClickRange,
      @NonNull Group gpVideo,
      @NonNull ImageView ivVideoCtrl,
      @NonNull SeekBar progressMusic,
      @NonNull TextView tvProgress,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.pager = pager;
    this.textureView = textureView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSize = tvSize;
    this.viewBgBottomLayerPhoto = viewBgBottomLayerPhoto;
    this.viewBgBottomLayerPhotoFore = viewBgBottomLayerPhotoFore;
    this.viewBgBottomLayerVideoClickRange = viewBgBottomLayerVideoClickRange;
    this.gpVideo = gpVideo;
    this.ivVideoCtrl = ivVideoCtrl;
    this.progressMusic = progressMusic;
    this.tvProgress = tvProgress;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // layout params. A true attachToParent then adds the view but assumes parent is not null.
    View root = inflater.inflate(R.layout.layout_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoViewerBinding bind(@NonNull View rootView) {
    // The order of these lookups must match the constructor's parameters. The three background
    // views are all plain View, so swapping two of their ids still compiles but binds the wrong
    // views.
    return new LayoutPhotoViewerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.texture_view),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_size),
        rootView.findViewById(R.id.view_bg_bottom_layer_photo),
        rootView.findViewById(R.id.view_bg_bottom_layer_photo_fore),
        rootView.findViewById(R.id.view_bg_bottom_layer_video_click_range),
        rootView.findViewById(R.id.gp_video),
        rootView.findViewById(R.id.iv_video_ctrl),
        rootView.findViewById(R.id.progress_music),
        rootView.findViewById(R.id.tv_progress),
        rootView.findViewById(R.id.tv_duration));
  }
}
