/*
 * Builds a binding over an already inflated fragment_saved root. bind is the only factory, so the
 * caller supplies the view tree. The included empty-state and permission layouts are wrapped
 * through their own binding classes' bind methods, and the scroll view and saved-items
 * RecyclerView are looked up and cast directly.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the view with id layout_empty using LayoutSavedEmptyBinding.
   */
  @NonNull
  public final LayoutSavedEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutStoragePermissionRequestBinding layoutPermissionRequest;

  /**
   * Holds the NestedScrollView with id ll_empty_view.
   */
  @NonNull
  public final NestedScrollView llEmptyView;

  /**
   * Holds the RecyclerView with id rv_saved.
   */
  @NonNull
  public final RecyclerView rvSaved;

  public FragmentSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSavedEmptyBinding emptyState,
      @NonNull LayoutStoragePermissionRequestBinding permissionRequest,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = emptyState;
    this.layoutPermissionRequest = permissionRequest;
    this.llEmptyView = scrollView;
    this.rvSaved = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // The nested bindings are created first, in argument order, and the root must be a
    // ConstraintLayout. The explicit casts throw ClassCastException when the found view is of
    // another class.
    return new FragmentSavedBinding((ConstraintLayout) rootView,
        LayoutSavedEmptyBinding.bind(rootView.findViewById(R.id.layout_empty)),
        LayoutStoragePermissionRequestBinding.bind(rootView.findViewById(R.id.layout_permission_request)),
        (NestedScrollView) rootView.findViewById(R.id.ll_empty_view),
        (RecyclerView) rootView.findViewById(R.id.rv_saved));
  }
}
