package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.FlipClockText;

/**
 * Exposes the clock's four FlipClockText digits in order: hour tens, hour ones, minute tens,
 * minute ones. Also exposes the am/pm and date texts and two divider views.
 */
public final class LayoutTimeClockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clockLayout;

    @NonNull
    public final FlipClockText hourTensClock;

    @NonNull
    public final FlipClockText hourOnesClock;

    @NonNull
    public final FlipClockText minuteTensClock;

    @NonNull
    public final FlipClockText minuteOnesClock;

    @NonNull
    public final TextView amPmText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * colonView and dateTitle are accepted but not stored. All other arguments map one-to-one onto
     * fields of the same name, so callers must pass them in this exact order.
     */
    public LayoutTimeClockBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clockLayout,
                                   @NonNull FlipClockText hourTensClock,
                                   @NonNull FlipClockText hourOnesClock,
                                   @NonNull FlipClockText minuteTensClock,
                                   @NonNull FlipClockText minuteOnesClock,
                                   @NonNull ImageView colonView,
                                   @NonNull TextView amPmText,
                                   @NonNull TextView dateText,
                                   @NonNull TextView dateTitle,
                                   @NonNull View topDivider,
                                   @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.clockLayout = clockLayout;
        this.hourTensClock = hourTensClock;
        this.hourOnesClock = hourOnesClock;
        this.minuteTensClock = minuteTensClock;
        this.minuteOnesClock = minuteOnesClock;
        this.amPmText = amPmText;
        this.dateText = dateText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
