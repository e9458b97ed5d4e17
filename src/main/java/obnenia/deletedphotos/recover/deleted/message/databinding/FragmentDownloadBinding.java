/*
 * Binds fragment_download, a ConstraintLayout holding a RecyclerView under R.id.rv. The single
 * inflate checks only that id, throwing a NullPointerException that names it when absent, and
 * otherwise builds the binding.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * References the same object as rootView, because inflate passes the inflated top view for both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Found under R.id.rv; it is the only id that inflate verifies.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_download, null, false);
    int id;
    missingId: {
      // The root itself serves as layoutRoot, so it needs neither a lookup nor a missing-id check.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((ConstraintLayout) rootView, layoutRoot, recyclerView);
    }
    // Reached only through the break, so id still holds R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
