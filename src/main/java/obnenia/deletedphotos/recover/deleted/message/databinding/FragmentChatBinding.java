/*
 * Binds fragment_chat, rooted at a ConstraintLayout, to a RecyclerView, a PermissionBannerView,
 * two Groups and the texts and padding view around them. inflate creates the tree and passes it to
 * bind. bind looks up twelve ids and hands them to the constructor by position.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionBannerView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.cl_empty; the view there must be a NestedScrollView, or the implicit cast of
   * the findViewById result throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView clEmpty;

  /**
   * ConstraintLayout Group under R.id.group_origin_empty; changing its visibility changes that of
   * every view it references.
   */
  @NonNull
  public final Group groupOriginEmpty;

  /**
   * Group under R.id.group_permission_request, with the same shared-visibility behavior.
   */
  @NonNull
  public final Group groupPermissionRequest;

  /**
   * Custom banner view under R.id.permission_banner_view.
   */
  @NonNull
  public final PermissionBannerView permissionBannerView;

  /**
   * Found under R.id.rv_chat; it shows items only once the caller sets an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tvTipsPermission;

  @NonNull
  public final TextView btnAllow;

  /**
   * Plain View under R.id.view_padding_bottom.
   */
  @NonNull
  public final View viewPaddingBottom;

  /**
   * Thirteen arguments, eleven kept. firstIcon and secondIcon are not stored.
   * Arguments are assigned without null checks.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull NestedScrollView clEmpty, @NonNull Group groupOriginEmpty,
      @NonNull Group groupPermissionRequest, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull PermissionBannerView permissionBannerView, @NonNull RecyclerView rvChat,
      @NonNull TextView tvTipsPermission, @NonNull TextView emptyText, @NonNull TextView btnAllow,
      @NonNull View viewPaddingBottom) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clEmpty = clEmpty;
    this.groupOriginEmpty = groupOriginEmpty;
    this.groupPermissionRequest = groupPermissionRequest;
    this.permissionBannerView = permissionBannerView;
    this.rvChat = rvChat;
    this.emptyText = emptyText;
    this.tvTipsPermission = tvTipsPermission;
    this.btnAllow = btnAllow;
    this.viewPaddingBottom = viewPaddingBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the fragment view standalone, with no parent and no attachment.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's ConstraintLayout root,
    // which bind casts.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments follow the constructor's parameter order, which puts tv_tips_permission before
   * empty_text even though the fields declare emptyText first. Both are TextView, so swapping the
   * two would still compile and cross the fields.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    return new FragmentChatBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.cl_empty),
        rootView.findViewById(R.id.group_origin_empty),
        rootView.findViewById(R.id.group_permission_request),
        rootView.findViewById(R.id.first_icon),
        rootView.findViewById(R.id.second_icon),
        rootView.findViewById(R.id.permission_banner_view),
        rootView.findViewById(R.id.rv_chat),
        rootView.findViewById(R.id.tv_tips_permission),
        rootView.findViewById(R.id.empty_text),
        rootView.findViewById(R.id.btn_allow),
        rootView.findViewById(R.id.view_padding_bottom));
  }
}
