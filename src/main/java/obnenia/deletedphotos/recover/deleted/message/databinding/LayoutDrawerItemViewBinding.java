package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a drawer item view. getRoot always returns the LinearLayout given to the constructor.
 */
public final class LayoutDrawerItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutDrawerItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iv, @NonNull TextView tv) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
