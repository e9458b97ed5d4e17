package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The exit screen: a back arrow, the exit row and the feedback entry. */
public final class ActivityExitAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final ImageView ivFeedback;

    public ActivityExitAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llFeedback, @NonNull ImageView ivFeedback) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llFeedback = llFeedback;
        this.ivFeedback = ivFeedback;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityExitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitAdBinding bind(@NonNull View rootView) {
    return new ActivityExitAdBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_feedback),
        rootView.findViewById(R.id.iv_feedback));
  }
}
