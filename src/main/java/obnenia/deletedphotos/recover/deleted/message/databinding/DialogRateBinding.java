package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The rate dialog: a card with a title, the rating animation, five emoji buttons with their touch
 * areas, the text and picture for the chosen rating, a feedback entry and a close button.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LottieAnimationView lottieRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvFeedbackEntry;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Group gpBtn;

  @NonNull
  public final ImageView ivAngry;

  @NonNull
  public final ImageView ivSad;

  @NonNull
  public final ImageView ivNotBad;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final View vTouchAngry;

  @NonNull
  public final View vTouchSad;

  @NonNull
  public final View vTouchNotBad;

  @NonNull
  public final View vTouchGood;

  @NonNull
  public final View vTouchExcellent;

  public DialogRateBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clContent, @NonNull LottieAnimationView lottieRating, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull ImageView ivIllustration, @NonNull TextView tvToast, @NonNull TextView tvFeedbackEntry, @NonNull ImageView ivClose, @NonNull Group gpBtn, @NonNull ImageView ivAngry, @NonNull ImageView ivSad, @NonNull ImageView ivNotBad, @NonNull ImageView ivGood, @NonNull ImageView ivExcellent, @NonNull View vTouchAngry, @NonNull View vTouchSad, @NonNull View vTouchNotBad, @NonNull View vTouchGood, @NonNull View vTouchExcellent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContent = clContent;
    this.lottieRating = lottieRating;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivIllustration = ivIllustration;
    this.tvToast = tvToast;
    this.tvFeedbackEntry = tvFeedbackEntry;
    this.ivClose = ivClose;
    this.gpBtn = gpBtn;
    this.ivAngry = ivAngry;
    this.ivSad = ivSad;
    this.ivNotBad = ivNotBad;
    this.ivGood = ivGood;
    this.ivExcellent = ivExcellent;
    this.vTouchAngry = vTouchAngry;
    this.vTouchSad = vTouchSad;
    this.vTouchNotBad = vTouchNotBad;
    this.vTouchGood = vTouchGood;
    this.vTouchExcellent = vTouchExcellent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    return new DialogRateBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.card_view),
        rootView.findViewById(R.id.cl_content),
        rootView.findViewById(R.id.lottie_rating),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_description),
        rootView.findViewById(R.id.iv_illustration),
        rootView.findViewById(R.id.tv_toast),
        rootView.findViewById(R.id.tv_feedback_entry),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.gp_btn),
        rootView.findViewById(R.id.iv_angry),
        rootView.findViewById(R.id.iv_sad),
        rootView.findViewById(R.id.iv_not_bad),
        rootView.findViewById(R.id.iv_good),
        rootView.findViewById(R.id.iv_excellent),
        rootView.findViewById(R.id.v_touch_angry),
        rootView.findViewById(R.id.v_touch_sad),
        rootView.findViewById(R.id.v_touch_not_bad),
        rootView.findViewById(R.id.v_touch_good),
        rootView.findViewById(R.id.v_touch_excellent));
  }
}
