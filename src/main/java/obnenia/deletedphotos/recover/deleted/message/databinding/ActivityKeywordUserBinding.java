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
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View overlay;

  /**
   * layoutToolbar, ivBack, statusBar and tvTitle are accepted but not kept, so this binding gives
   * no access to them. Several arguments share a type, so a swapped order still compiles.
   */
  public ActivityKeywordUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout layoutToolbar,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView ivBack, @NonNull ImageView iconThird,
      @NonNull RecyclerView keywordList, @NonNull StatusBarView statusBar, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView tvTitle,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.keywordList = keywordList;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
