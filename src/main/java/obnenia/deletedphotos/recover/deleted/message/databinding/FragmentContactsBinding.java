package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Contact list screen views with a ConstraintLayout root.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View divider;

  /**
   * Seven arguments, five kept; icon and emptyText have no fields.
   */
  public FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView icon, @NonNull RecyclerView contactList,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView emptyText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contactList = contactList;
    this.scrollContainer = scrollContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
