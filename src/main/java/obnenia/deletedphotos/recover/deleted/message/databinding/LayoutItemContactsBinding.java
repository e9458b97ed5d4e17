/*
 * Satisfies the ViewBinding interface through getRoot alone; it keeps no view references and
 * offers no inflate or bind factory.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemContactsBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
