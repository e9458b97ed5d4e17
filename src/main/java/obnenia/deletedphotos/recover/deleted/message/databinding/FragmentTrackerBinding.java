package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * It has no fields or declared constructor, so the implicit no-argument constructor creates it.
 */
public final class FragmentTrackerBinding implements ViewBinding {
  // This binding holds no views, so there is no root to return.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
