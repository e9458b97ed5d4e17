package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * This class has no inflate or bind method. Instances come only from this constructor, and every
 * field is final and non-null.
 */
public final class ActivityKeywordUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group gpEditing;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final View overlay;

  /**
   * layoutToolbar, ivBack, statusBar and tvTitle are accepted but not kept, so this binding gives
   * no access to them. Several arguments share a type, so a swapped order still compiles.
   */
  public ActivityKeywordUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout layoutToolbar,
      @NonNull Group gpEditing, @NonNull Group groupSecond, @NonNull ImageView ivSelect,
      @NonNull ImageView ivDelete, @NonNull ImageView ivBack, @NonNull ImageView iconThird,
      @NonNull RecyclerView rvUser, @NonNull StatusBarView statusBar, @NonNull View divider,
      @NonNull TextView tvName, @NonNull TextView tvSelected, @NonNull TextView tvTitle,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gpEditing = gpEditing;
    this.groupSecond = groupSecond;
    this.ivSelect = ivSelect;
    this.ivDelete = ivDelete;
    this.ivBack = ivBack;
    this.iconThird = iconThird;
    this.rvUser = rvUser;
    this.divider = divider;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
