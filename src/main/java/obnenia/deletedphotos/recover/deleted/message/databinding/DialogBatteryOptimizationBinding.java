/*
 * Implements ViewBinding without any view fields or factory methods; getRoot returns null instead
 * of an inflated layout.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBatteryOptimizationBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
