/*
 * Declares a ViewBinding that binds nothing; getRoot returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectAppBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
