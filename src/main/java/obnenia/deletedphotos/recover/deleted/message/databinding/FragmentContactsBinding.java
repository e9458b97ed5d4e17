/*
 * Binds fragment_contacts, rooted at a ConstraintLayout, to a title, an add icon, a RecyclerView,
 * a NestedScrollView and a divider. inflate builds the tree and passes it to bind. bind looks up
 * six ids and hands them to the constructor by position.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * ImageView under R.id.iv_add_contact.
   */
  @NonNull

  public final ImageView ivAddContact;


  /**
   * Found under R.id.rv_user; it stays empty until the caller supplies an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvUser;

  /**
   * NestedScrollView under R.id.scroll_permission_request.
   */
  @NonNull
  public final NestedScrollView scrollPermissionRequest;

  /**
   * Plain View under R.id.divider.
   */
  @NonNull
  public final View divider;

  /**
   * Seven arguments, six kept; emptyText has no field.
   */
  public FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView ivAddContact, @NonNull RecyclerView rvUser,
      @NonNull NestedScrollView scrollPermissionRequest, @NonNull TextView emptyText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.ivAddContact = ivAddContact;
    this.rvUser = rvUser;
    this.scrollPermissionRequest = scrollPermissionRequest;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the view standalone, with no parent and no attachment.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * empty_text is looked up and passed as the sixth argument, between scroll_permission_request
   * and divider. An absent id stores null in its field without raising an error here.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    return new FragmentContactsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.iv_add_contact),
        rootView.findViewById(R.id.rv_user),
        rootView.findViewById(R.id.scroll_permission_request),
        rootView.findViewById(R.id.empty_text),
        rootView.findViewById(R.id.divider));
  }
}
