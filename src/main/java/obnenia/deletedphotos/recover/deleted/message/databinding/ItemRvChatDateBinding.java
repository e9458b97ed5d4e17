package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a chat date row. getRoot returns the constructor's rootLayout, and dateText is fixed for
 * the binding's lifetime.
 */
public final class ItemRvChatDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView dateText;

    public ItemRvChatDateBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
