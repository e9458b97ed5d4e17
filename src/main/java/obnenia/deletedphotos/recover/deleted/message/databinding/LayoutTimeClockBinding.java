/*
 * Binds a clock layout: four FlipClockText digits, a time-exceeded group, trial and tip texts, an
 * increase label and two dividers under a ConstraintLayout root. inflate builds the tree from
 * layout_time_clock and hands it to bind, which looks up each child by id and passes them
 * positionally to the constructor. bind does no presence check, so whatever findViewById returns
 * lands in the field. The generic findViewById takes each argument's type from the constructor
 * parameter, so a view of the wrong class fails with ClassCastException at that call.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.FlipClockText;

public final class LayoutTimeClockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTimeExceed;

    /**
     * flipText1 to flipText4 are filled from flip_text1 to flip_text4 in that order by bind.
     */
    @NonNull
    public final FlipClockText flipText1;

    @NonNull
    public final FlipClockText flipText2;

    @NonNull
    public final FlipClockText flipText3;

    @NonNull
    public final FlipClockText flipText4;

    @NonNull
    public final TextView tvTrialTime;

    @NonNull
    public final TextView tvTimeExceedTips;

    @NonNull
    public final TextView tvIncrease;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * colonView is accepted but not stored. All other arguments map one-to-one onto
     * fields of the same name, so callers must pass them in this exact order.
     */
    public LayoutTimeClockBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clTimeExceed,
                                   @NonNull FlipClockText flipText1,
                                   @NonNull FlipClockText flipText2,
                                   @NonNull FlipClockText flipText3,
                                   @NonNull FlipClockText flipText4,
                                   @NonNull ImageView colonView,
                                   @NonNull TextView tvTrialTime,
                                   @NonNull TextView tvTimeExceedTips,
                                   @NonNull TextView tvIncrease,
                                   @NonNull View topDivider,
                                   @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.clTimeExceed = clTimeExceed;
        this.flipText1 = flipText1;
        this.flipText2 = flipText2;
        this.flipText3 = flipText3;
        this.flipText4 = flipText4;
        this.tvTrialTime = tvTrialTime;
        this.tvTimeExceedTips = tvTimeExceedTips;
        this.tvIncrease = tvIncrease;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false but the real parent lets the root take layout params
    // generated by that parent; addView then attaches it only when asked, and bind always runs on
    // the inflated root itself.
    View root = inflater.inflate(R.layout.layout_time_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeClockBinding bind(@NonNull View rootView) {
    return new LayoutTimeClockBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_time_exceed),
        rootView.findViewById(R.id.flip_text1),
        rootView.findViewById(R.id.flip_text2),
        rootView.findViewById(R.id.flip_text3),
        rootView.findViewById(R.id.flip_text4),
        rootView.findViewById(R.id.colon_view),
        rootView.findViewById(R.id.tv_trial_time),
        rootView.findViewById(R.id.tv_time_exceed_tips),
        rootView.findViewById(R.id.tv_increase),
        rootView.findViewById(R.id.top_divider),
        rootView.findViewById(R.id.bottom_divider));
  }
}
