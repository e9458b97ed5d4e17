/*
 * Binds the activity_keyword_user layout. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind fetches one view by ID for each constructor parameter
 * and passes them all to the constructor. The binding keeps the root and twelve of the views in
 * final fields, and getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * The views of activity_keyword_user; every field is final and non-null.
 */
public final class ActivityKeywordUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * gpEditing and groupSecond are ConstraintLayout Groups: setting a Group's visibility applies to
   * every view it references and overrides their own setting.
   */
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

  @NonNull
  public static ActivityKeywordUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated detached and its layout_*
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeywordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so LayoutParams match its type. attachToRoot stays
    // false, and addView attaches the view separately so that bind receives the layout root rather
    // than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_keyword_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeywordUserBinding bind(@NonNull View rootView) {
    // Each findViewById result takes its type from the matching constructor parameter, so the
    // argument order must follow the constructor exactly. A view of the wrong class under an ID
    // throws ClassCastException here, and the root cast likewise needs a ConstraintLayout root.
    return new ActivityKeywordUserBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.layout_toolbar),
        rootView.findViewById(R.id.gp_editing),
        rootView.findViewById(R.id.group_second),
        rootView.findViewById(R.id.iv_select),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.icon_third),
        rootView.findViewById(R.id.rv_user),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_selected),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.overlay));
  }
}
