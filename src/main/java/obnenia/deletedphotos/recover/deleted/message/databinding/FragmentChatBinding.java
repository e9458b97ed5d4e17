package obnenia.deletedphotos.recover.deleted.message.databinding;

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

/**
 * Chat list screen views with a ConstraintLayout root, two Groups, a PermissionBannerView and a
 * RecyclerView.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final PermissionBannerView permissionBanner;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Thirteen arguments, nine kept. firstIcon, secondIcon, tipText and actionText are not stored.
   * Arguments are assigned without null checks.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull NestedScrollView scrollContainer, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull PermissionBannerView permissionBanner, @NonNull RecyclerView chatList,
      @NonNull TextView tipText, @NonNull TextView emptyText, @NonNull TextView actionText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollContainer = scrollContainer;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.permissionBanner = permissionBanner;
    this.chatList = chatList;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  /**
   * Returns the ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
