/*
 * Holds the views of one chat list row so they can be filled without repeated lookups. inflate
 * leads to bind, which finds each child by id in a fixed order and passes them to the public
 * constructor. getRoot returns the row's ConstraintLayout typed as a plain View.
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

import obnenia.deletedphotos.recover.deleted.message.ui.view.CircleImageView;

/** A row of the chat list: avatar, name, last message, time, unread count and the selection marks. */
public final class ItemRvChatUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final View vSelectedBg;

  @NonNull
  public final ImageView ivSelected;

  public ItemRvChatUserBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar, @NonNull TextView tvUserName, @NonNull TextView tvMsg, @NonNull TextView tvTime, @NonNull TextView tvMsgCount, @NonNull View vSelectedBg, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvUserName = tvUserName;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvMsgCount = tvMsgCount;
    this.vSelectedBg = vSelectedBg;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's layout params but stays
    // detached, which is the form RecyclerView expects from onCreateViewHolder. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatUserBinding bind(@NonNull View rootView) {
    // Every id must exist in item_rv_chat_user, since a missing one leaves its @NonNull field
    // null. civ_avatar must also be a CircleImageView, or passing it to the constructor throws
    // ClassCastException.
    return new ItemRvChatUserBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.civ_avatar),
        rootView.findViewById(R.id.tv_user_name),
        rootView.findViewById(R.id.tv_msg),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_msg_count),
        rootView.findViewById(R.id.v_selected_bg),
        rootView.findViewById(R.id.iv_selected));
  }
}
