package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Holds the views of the feedback screen. Only the root, the input field and two views renamed
 * below are kept.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText feedbackInput;
    @NonNull
    public final ImageView ivSubmit;
    @NonNull
    public final TextView tvSubmit;

    /**
     * content, ivSubmit, the spaces t1 to t4, statusBar and toolbar are accepted but not stored.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull AppCompatEditText etFeedback,
            @NonNull ImageView ivBack, @NonNull ImageView ivSubmit, @NonNull Space t1,
            @NonNull Space t2, @NonNull Space t3, @NonNull Space t4,
            @NonNull StatusBarView statusBar, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout toolbar) {
        this.rootLayout = rootView;
        this.feedbackInput = etFeedback;
        // The field ivSubmit holds the ivBack argument, and tvSubmit holds tvTitle.
        this.ivSubmit = ivBack;
        this.tvSubmit = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
