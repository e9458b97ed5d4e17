/*
 * Fills its bounds with one paint whose colour a repeating animator moves between two colours and
 * back, redrawing on every frame. start and stop are driven from outside, for example by a view's
 * attach and detach events.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/** A placeholder background that fades between two colours, over and over, while its view is attached. */
public class ShimmerDrawable extends android.graphics.drawable.Drawable {
    private final Paint paint = new Paint();
    private final ValueAnimator animator;
    public WeakReference<View> viewRef;

    public ShimmerDrawable(int fromColor, int toColor, int startDelay, int duration, Interpolator interpolator) {
        paint.setColor(fromColor);
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Infinite repeats in reverse mode run from, to, from and so on, so the colour never
        // jumps.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            paint.setColor((Integer) a.getAnimatedValue());
            invalidateSelf();
        });
    }

    public void start() {
        // isStarted is already true during the start delay, so a second attach does not restart
        // the cycle.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        // Cancelling leaves the paint at its last colour. A later start begins again from the
        // first colour, after the delay.
        animator.cancel();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
