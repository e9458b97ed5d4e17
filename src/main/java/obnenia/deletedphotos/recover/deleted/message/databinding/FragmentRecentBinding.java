/*
 * Builds a binding over an already inflated fragment_recent root. bind is the only factory, so the
 * caller supplies the view tree. Two included layouts are wrapped in their own binding classes
 * through their bind methods, while the scroll view and the RecyclerView are looked up and cast
 * directly.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the view with id layout_empty.
   */
  @NonNull
  public final LayoutStatusEmptyBinding layoutEmpty;

  /**
   * Wraps the view with id layout_permission_request.
   */
  @NonNull
  public final LayoutStoragePermissionRequestBinding layoutPermissionRequest;

  /**
   * Holds the NestedScrollView with id ll_empty_view.
   */
  @NonNull
  public final NestedScrollView llEmptyView;

  @NonNull
  public final RecyclerView rvRecent;

  public FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusEmptyBinding emptyState,
      @NonNull LayoutStoragePermissionRequestBinding permissionRequest,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = emptyState;
    this.layoutPermissionRequest = permissionRequest;
    this.llEmptyView = scrollView;
    this.rvRecent = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Both nested bindings are built, in argument order, before this constructor runs. The
    // explicit NestedScrollView and RecyclerView casts throw ClassCastException if the found view
    // has another class. The root cast requires a ConstraintLayout.
    return new FragmentRecentBinding((ConstraintLayout) rootView,
        LayoutStatusEmptyBinding.bind(rootView.findViewById(R.id.layout_empty)),
        LayoutStoragePermissionRequestBinding.bind(rootView.findViewById(R.id.layout_permission_request)),
        (NestedScrollView) rootView.findViewById(R.id.ll_empty_view),
        (RecyclerView) rootView.findViewById(R.id.rv_recent));
  }
}
