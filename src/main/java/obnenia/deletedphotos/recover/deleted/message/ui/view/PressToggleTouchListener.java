/*
 * Swaps a view's look on touch: on press it shows a pressed background or starts a pressed
 * overlay, and on release it restores or clears the background, stops the pressed overlay and, for
 * a release outside the view, starts a released overlay.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class PressToggleTouchListener implements View.OnTouchListener {
    public final em1 pressedOverlayView;
    public final BitmapDrawable pressedBackground;
    public final em1 releasedOverlayView;
    public final BitmapDrawable releasedBackground;

    public PressToggleTouchListener(em1 pressedOverlayView, BitmapDrawable pressedBackground, em1 releasedOverlayView, BitmapDrawable releasedBackground) {
        this.pressedOverlayView = pressedOverlayView;
        this.pressedBackground = pressedBackground;
        this.releasedOverlayView = releasedOverlayView;
        this.releasedBackground = releasedBackground;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // On ACTION_DOWN with any pressed variant, the released overlay is stopped and hidden, and
        // the background is cleared before the pressed look is applied. A pressed background takes
        // priority over the pressed overlay.
        if (motionEvent.getAction() == 0) {
            if (this.pressedOverlayView != null || this.pressedBackground != null) {
                em1 releasedOverlay = this.releasedOverlayView;
                if (releasedOverlay != null) {
                    releasedOverlay.stop();
                    this.releasedOverlayView.setVisibility(4);
                }
                view.setBackground(null);
            }
            BitmapDrawable pressed = this.pressedBackground;
            if (pressed != null) {
                view.setBackground(pressed);
            } else {
                em1 pressedOverlay = this.pressedOverlayView;
                if (pressedOverlay != null) {
                    pressedOverlay.setVisibility(0);
                    em1 overlay = this.pressedOverlayView;
                    // running is set before start on both overlays.
                    overlay.running = true;
                    overlay.start();
                }
            }
        } else if (motionEvent.getAction() == 1) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The bounds are half-open: with width 100, x = 100 already counts as outside.
            boolean outside = x < 0.0f || x >= view.getWidth() || y < 0.0f || y >= view.getHeight();
            // Any release restores the released background, or clears the pressed one.
            BitmapDrawable released = this.releasedBackground;
            if (released != null) {
                view.setBackground(released);
            } else if (this.pressedBackground != null) {
                view.setBackground(null);
            }
            em1 pressedOverlay = this.pressedOverlayView;
            if (pressedOverlay != null) {
                pressedOverlay.stop();
                this.pressedOverlayView.setVisibility(4);
            }
            // The released overlay runs only when a pressed variant exists and the finger was
            // lifted outside the view.
            if ((this.pressedOverlayView != null || this.pressedBackground != null) && this.releasedOverlayView != null && outside) {
                this.releasedOverlayView.setVisibility(0);
                em1 overlay = this.releasedOverlayView;
                overlay.running = true;
                overlay.start();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
