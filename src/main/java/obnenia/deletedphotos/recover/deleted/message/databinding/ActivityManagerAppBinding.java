package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Every field is final, non-null and set only by this constructor.
 */
public final class ActivityManagerAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  /**
   * statusBar is accepted but not stored. divider and overlay are both View, so only argument
   * order tells them apart.
   */
  public ActivityManagerAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull RecyclerView appList, @NonNull StatusBarView statusBar, @NonNull View divider,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.appList = appList;
    this.divider = divider;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
