package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * This class has the same shape as FragmentRecentBinding, except that emptyState is a
 * LayoutSavedEmptyBinding. The two share the LayoutStoragePermissionRequestBinding type.
 */
public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutSavedEmptyBinding emptyState;

  @NonNull
  public final LayoutStoragePermissionRequestBinding permissionRequest;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSavedEmptyBinding emptyState,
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
