/*
 * Binds the activity_manager_app layout. inflate builds it and optionally adds it to a parent, and
 * bind looks up the views by ID. The constructor stores the root and six of those views under
 * field names that differ from their IDs, such as search_input in etSearch.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class ActivityManagerAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * An ImageView despite the et prefix; it holds the view with ID clear_button.
   */
  @NonNull
  public final ImageView etSearchClear;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  /**
   * Parameter names follow bind's IDs while the fields use other names: backButton goes to ivBack
   * and appList to rvAppList. statusBar is accepted but stored in no field.
   */
  public ActivityManagerAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull RecyclerView appList, @NonNull StatusBarView statusBar, @NonNull View divider,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.etSearch = searchInput;
    this.ivBack = backButton;
    this.etSearchClear = clearButton;
    this.rvAppList = appList;
    this.divider = divider;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent. The view is added through addView rather than
    // by the inflater, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_manager_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerAppBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor's, because each lookup's type comes from its
    // parameter. The root cast requires a ConstraintLayout.
    return new ActivityManagerAppBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.search_input),
        rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.clear_button),
        rootView.findViewById(R.id.app_list),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.overlay));
  }
}
