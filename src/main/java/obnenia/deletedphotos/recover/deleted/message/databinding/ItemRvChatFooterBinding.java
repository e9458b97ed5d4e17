package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a chat footer row. getRoot returns the rootLayout given to the constructor, and firstView
 * and secondView stay fixed once set.
 */
public final class ItemRvChatFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public ItemRvChatFooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nothing1,
            @NonNull View firstView, @NonNull View secondView) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
