/*
 * A ViewBinding with no fields and no inflate or bind methods; its getRoot returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityBatteryOptimizationBinding implements ViewBinding {



    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
