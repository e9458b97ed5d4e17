/*
 * Binds the fragment_photo layout, checking for its one required child. inflate inflates with no
 * parent and treats the root as both rootView and contentLayout. It looks up the list by id rv and
 * throws a NullPointerException naming the id when that view is absent.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_photo, null, false);
    // The root itself serves as contentLayout, so rootView and contentLayout reference the same
    // ConstraintLayout. The cast throws ClassCastException if the top view has another type.
    ConstraintLayout contentLayout = (ConstraintLayout) root;
    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv);
    // When rv is absent, the message ends with its full resource name, ending in id/rv.
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentPhotoBinding((ConstraintLayout) root, contentLayout, recyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
