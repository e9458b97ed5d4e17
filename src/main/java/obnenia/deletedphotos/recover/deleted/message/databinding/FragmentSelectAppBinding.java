/*
 * Holds typed references to a search EditText, a clear ImageView, a RecyclerView, a title TextView
 * and three divider Views under a ConstraintLayout root. No inflate or bind is defined, so
 * instances come only from the public constructor with views located elsewhere. getRoot returns
 * whichever root was given.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class FragmentSelectAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Ten arguments are matched by position. titleText is the first of two adjacent TextViews and
   * dividerFirst to dividerThird are the last three Views. Passing them in another order compiles
   * but fills the fields with the wrong views.
   */
  public FragmentSelectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView clearIcon,
      @NonNull RecyclerView appList, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView visibleText,
      @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerThird) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.appList = appList;
    this.titleText = titleText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
