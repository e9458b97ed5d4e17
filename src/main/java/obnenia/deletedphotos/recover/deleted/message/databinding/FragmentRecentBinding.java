package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * emptyState and permissionRequest are bindings of included layouts. Their views are reached
 * through those objects, not through this class.
 */
public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStatusEmptyBinding emptyState;

  @NonNull
  public final LayoutStoragePermissionRequestBinding permissionRequest;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores all five values as given, with no null checks.
   */
  public FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusEmptyBinding emptyState,
      @NonNull LayoutStoragePermissionRequestBinding permissionRequest,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.permissionRequest = permissionRequest;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
