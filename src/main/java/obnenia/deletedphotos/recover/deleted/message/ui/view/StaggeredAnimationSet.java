/*
 * Builds a set of two identical pulse animators and offsets the second one in time. Each pulse
 * ramps a value from 0 up to 1 and back to 0. applyStagger then delays the second animator
 * relative to the first, with a sign that depends on the platform version.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.animation.ValueAnimator;
import android.os.Build;

public class StaggeredAnimationSet extends AnimatorSetBase {

    public class PulseAnimator extends BaseAnimator {

        public PulseAnimator() {
            this.duration = 153;
            init();
            setStartFraction(0.f);
        }

        @Override
        public ValueAnimator createAnimator() {
            // The three fractions pair with the three values: 0 at the start, a peak of 1 at the
            // halfway point, and back to 0 at the end, over 2000 ms.
            final float[] pcts = {0, 0.5f, 1};
            KeyframeBuilder builder = new KeyframeBuilder(this);
            builder.addKeyframes(pcts, VALUE, new Float[]{0f, 1f, 0f});
            builder.duration = 2000L;
            builder.setFractions(pcts);
            return builder.build();
        }
    }

    @Override
    public PropertyKeys[] createAnimators() {
        return new PropertyKeys[]{new PulseAnimator(), new PulseAnimator()};
    }

    @Override
    public void applyStagger(final PropertyKeys... animators) {
        // This assumes at least two animators, as createAnimators supplies; a shorter array throws
        // ArrayIndexOutOfBoundsException. On API 24 and above the delay is +1000; below that it is
        // -1000.
        if (Build.VERSION.SDK_INT >= 24) {
            animators[1].delay = 1000;
        } else {
            animators[1].delay = -1000;
        }
    }
}
