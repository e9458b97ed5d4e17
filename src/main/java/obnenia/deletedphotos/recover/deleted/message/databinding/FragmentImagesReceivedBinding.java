/*
 * Binds the fragment_images_received layout to a delete icon, a RecyclerView and a
 * StorageSelectItem. inflate inflates the layout with no parent and looks up the three ids in
 * order. Only when all three are found does it build the binding; otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageSelectItem;

public final class FragmentImagesReceivedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id iv_delete.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Holds the view with id rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StorageSelectItem selector;

  public FragmentImagesReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull RecyclerView recyclerView,
      @NonNull StorageSelectItem selector) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.recyclerView = recyclerView;
    this.selector = selector;
  }

  @NonNull
  public static FragmentImagesReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_images_received, null, false);
    // Tracks the id of the current lookup, so the error after a break reports exactly that view.
    int id;
    missingId: {
      // Lookups run iv_delete, rv, selector. If several are missing, only the first in this order
      // is reported.
      id = R.id.iv_delete;
      ImageView deleteIcon = (ImageView) root.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selector;
      StorageSelectItem selector = (StorageSelectItem) root.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      return new FragmentImagesReceivedBinding((ConstraintLayout) root, deleteIcon, recyclerView,
          selector);
    }
    // Example: with iv_delete and rv present but selector absent, id holds R.id.selector, and its
    // full resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
