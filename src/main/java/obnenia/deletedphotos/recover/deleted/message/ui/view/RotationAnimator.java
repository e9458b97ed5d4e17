/*
 * Builds a 1200 ms animation on three keyframes: X rotation goes from 0 to -180 in the first half
 * and holds, then Y rotation goes from 0 to -180 in the second half.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.animation.ValueAnimator;

public class RotationAnimator extends BaseAnimator {

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0.0f, 0.5f, 1.0f};
        KeyframeBuilder builder = new KeyframeBuilder(this);
        builder.addKeyframes(fractions, PropertyKeys.ROTATE_X, new Integer[]{0, -180, -180});
        builder.addKeyframes(fractions, PropertyKeys.ROTATE_Y, new Integer[]{0, 0, -180});
        builder.duration = 1200L;
        builder.ease(fractions);
        return builder.build();
    }
}
