/*
 * Implements ViewBinding with no view fields or factory methods; getRoot returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
