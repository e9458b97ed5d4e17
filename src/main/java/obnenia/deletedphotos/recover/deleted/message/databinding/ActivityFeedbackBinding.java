/*
 * Binds the activity_feedback layout and keeps only the root, the feedback text input, the back
 * button and the submit text as fields. inflate builds the view tree, and bind looks up each id
 * and passes the views by position to the constructor. getRoot returns the root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * feedbackInput is bound from R.id.et_feedback and typed as AppCompatEditText. That id must
     * name an AppCompatEditText or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText feedbackInput;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSubmit;

    /**
     * content, ivSubmit, the spaces t1 to t4, statusBar, tvTitle and toolbar are accepted but not stored.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull AppCompatEditText etFeedback,
            @NonNull ImageView ivBack, @NonNull ImageView ivSubmit, @NonNull Space t1,
            @NonNull Space t2, @NonNull Space t3, @NonNull Space t4,
            @NonNull StatusBarView statusBar, @NonNull TextView tvTitle,
            @NonNull TextView tvSubmit, @NonNull ConstraintLayout toolbar) {
        this.rootLayout = rootView;
        this.feedbackInput = etFeedback;
        this.ivBack = ivBack;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes are not resolved against a container, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root for bind. addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Argument order must mirror the constructor's parameter list, and an id missing from the
    // layout reaches it as null.
    return new ActivityFeedbackBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.et_feedback),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_submit),
        rootView.findViewById(R.id.t1),
        rootView.findViewById(R.id.t2),
        rootView.findViewById(R.id.t3),
        rootView.findViewById(R.id.t4),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_submit),
        rootView.findViewById(R.id.toolbar));
  }
}
