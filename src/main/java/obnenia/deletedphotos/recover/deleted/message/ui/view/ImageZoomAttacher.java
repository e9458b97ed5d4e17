/*
 * Adds pinch zoom, double-tap zoom and tap and long-press callbacks to an ImageView by installing
 * itself as the view's touch and layout-change listener. The displayed transform is baseMatrix,
 * which fits the drawable to the view by scaleType, followed by suppMatrix, which holds the user's
 * zoom and offset. getDrawMatrix combines the two into workMatrix. Touches feed a ScaleDragHelper
 * and a GestureDetector, and scale changes arrive through scaleListener, which scales suppMatrix.
 * updateImageMatrix then clamps the result with checkMatrixBounds and sets it on the view.
 * Animated zooms and flings run as runnables posted on the view, and each re-posts itself per
 * frame until it finishes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

public class ImageZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Shapes the progress of AnimatedZoomRunnable, so an animated zoom starts and ends slowly.
     */
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Elapsed time is divided by this value and capped at 1, so 100 ms into a 200 ms zoom gives t
     * = 0.5.
     */
    public int zoomDurationMs = 200;

    /**
     * Limits for setScale, which throws outside them, and stops for the double-tap cycle. Pinching
     * may go below minScale, and releasing animates back.
     */
    public float minScale = 1f;
    public float midScale = 1.75f;
    public float maxScale = 3f;

    public boolean allowParentInterceptOnEdge = true;
    /**
     * Updated after each touch event: true only when the helper was neither scaling nor dragging,
     * both before and after the event.
     */
    public boolean lastMoveSettled = false;

    /**
     * Fits the drawable to the view by scaleType. updateBaseMatrix rebuilds it when the drawable
     * or the layout changes.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Scratch result of getDrawMatrix, reused on every call, so a returned reference changes when
     * getDrawMatrix is called again.
     */
    public final Matrix workMatrix = new Matrix();
    /**
     * User zoom and offset, applied after baseMatrix and cleared by resetMatrix.
     */
    public final Matrix suppMatrix = new Matrix();

    /**
     * Reused by getDisplayRectFor, so the returned RectF is overwritten by the next call.
     */
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];

    // Edge state: -1 no edge reached, 0 start edge, 1 end edge, 2 both edges
    public int horizontalEdge = 2;
    public int verticalEdge = 2;
    /**
     * When false, onTouch ignores every event and onDrawableChanged resets the user transform
     * instead of refitting.
     */
    public boolean zoomEnabled = true;

    public ImageView imageView;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public GestureDetector gestureDetector;
    public ScaleDragHelper scaleDragHelper;
    public FlingRunnable flingRunnable;

    /**
     * Applies a relative scale factor about a focus point. Growth is refused once the scale
     * reaches maxScale, while shrinking always applies, even below minScale; at scale 3 with
     * maxScale 3, a factor of 1.1 is dropped but 0.9 applies.
     */
    public ScaleCallback scaleListener = new ScaleCallback() {
        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            if (getScale() < maxScale || scaleFactor < 1f) {
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
                }
                // Scales about the focus, then updateImageMatrix re-clamps the offset so the image
                // does not drift away from the view edges.
                suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                updateImageMatrix();
            }
        }
    };
    public RectCallback matrixChangeListener;
    public PhotoTapListener photoTapListener;
    public OutsidePhotoTapListener outsidePhotoTapListener;

    public View.OnClickListener clickListener;

    public ViewTapListener viewTapListener;
    public View.OnLongClickListener longClickListener;

    public ScaleChangeListener scaleChangeListener;

    public OnFlingListener flingListener;
    public DoubleTapListener doubleTapListener;

    /**
     * Registers itself on the view at once. In the layout editor no ScaleDragHelper or
     * GestureDetector is built, so onTouch then runs only its down and up handling.
     */
    public ImageZoomAttacher(ImageView view) {
        imageView = view;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        if (!imageView.isInEditMode()) {
            scaleDragHelper = new ScaleDragHelper(imageView.getContext(), scaleListener);
            gestureDetector = new GestureDetector(
                    imageView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onFling(MotionEvent start,
                                               MotionEvent end,
                                               float velocityX,
                                               float velocityY) {
                            // Flings are passed on only when the scale is at most 1 and both
                            // events have a single pointer; otherwise false is returned.
                            if ((flingListener != null) && !(getScale() > 1f) && (start.getPointerCount() <= 1) && (end.getPointerCount() <= 1)) {
                                return flingListener.onFling(start, end, velocityX, velocityY);
                            }
                            return false;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            if (longClickListener != null) {
                                longClickListener.onLongClick(imageView);
                            }
                        }
                    });
            gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

                @Override
                public boolean onDoubleTap(MotionEvent ev) {
                    // If scaling throws ArrayIndexOutOfBoundsException, the zoom is dropped but
                    // the double tap is still reported as handled.
                    try {
                        float scale = getScale();
                        float x = ev.getX();
                        float y = ev.getY();
                        // With the defaults 1, 1.75 and 3, a scale of 1.2 goes to 1.75, 2.0 goes
                        // to 3, and 3 goes back to 1.
                        if (scale < midScale) {
                            setScale(midScale, x, y, true);
                        } else if ((scale >= midScale) && (scale < maxScale)) {
                            setScale(maxScale, x, y, true);
                        } else {
                            setScale(minScale, x, y, true);
                        }
                    } catch (ArrayIndexOutOfBoundsException ignored) {
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent ev) {
                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent ev) {
                    // The click and view-tap listeners fire on every confirmed single tap, before
                    // the code checks whether the tap hit the image.
                    if (clickListener != null) {
                        clickListener.onClick(imageView);
                    }
                    RectF rect = getDisplayRect();
                    float x = ev.getX();
                    float y = ev.getY();
                    if (viewTapListener != null) {
                        viewTapListener.onViewTap(imageView, x, y);
                    }
                    if (rect != null) {
                        if (rect.contains(x, y)) {
                            // Converts the tap to a fraction of the displayed image: with left
                            // 100, width 400 and x 300, xPercent is 0.5.
                            float xPercent = (x - rect.left) / rect.width();
                            float yPercent = (y - rect.top) / rect.height();
                            if (photoTapListener != null) {
                                photoTapListener.onPhotoTap(imageView, xPercent, yPercent);
                            }
                            // Only a tap inside the image returns true. Taps outside it, or with
                            // no drawable, return false.
                            return true;
                        }

                        if (outsidePhotoTapListener != null) {
                            outsidePhotoTapListener.onOutsidePhotoTap(imageView);
                        }
                    }
                    return false;
                }
            });
        }
    }

    public final void updateImageMatrix() {
        // Nothing is applied without a drawable, because checkMatrixBounds returns false when
        // there is none.
        if (checkMatrixBounds()) {
            Matrix drawMatrix = getDrawMatrix();
            imageView.setImageMatrix(drawMatrix);
            if (matrixChangeListener != null) {
                RectF rect = getDisplayRectFor(drawMatrix);
                if (rect != null) {
                    matrixChangeListener.onMatrixChanged(rect);
                }
            }
        }
    }

    /**
     * Shifts suppMatrix so the image keeps to the view's padded content area, and records which
     * edges it meets. An axis that fits is aligned by scaleType (start, end or centred) and marked
     * 2. A larger axis is pulled back so that no gap shows at an edge.
     */
    public final boolean checkMatrixBounds() {
        RectF rect = getDisplayRectFor(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float deltaX = 0f;
        float h = rect.height();
        float w = rect.width();
        float imageViewH = getImageViewHeight(imageView);
        float deltaY = 0f;
        if (h <= imageViewH) {
            switch (scaleType) {
                case FIT_START:
                    deltaY = -rect.top;
                    break;
                case FIT_END:
                    deltaY = imageViewH - h - rect.top;
                    break;
                default:
                    // Centring example: view height 1000, image height 600 and top 50 give deltaY
                    // = (1000 - 600) / 2 - 50 = 150, which moves the top to 200.
                    deltaY = (imageViewH - h) / 2f - rect.top;
                    break;
            }
            verticalEdge = 2;
        } else if (rect.top > 0f) {
            verticalEdge = 0;
            deltaY = -rect.top;
        } else if (rect.bottom < imageViewH) {
            verticalEdge = 1;
            deltaY = imageViewH - rect.bottom;
        } else {
            // The image overflows both edges, so no vertical correction is needed.
            verticalEdge = -1;
        }
        float imageViewW = getImageViewWidth(imageView);
        if (w <= imageViewW) {
            switch (scaleType) {
                case FIT_START:
                    deltaX = -rect.left;
                    break;
                case FIT_END:
                    deltaX = imageViewW - w - rect.left;
                    break;
                default:
                    deltaX = (imageViewW - w) / 2f - rect.left;
                    break;
            }
            horizontalEdge = 2;
        } else if (rect.left > 0f) {
            horizontalEdge = 0;
            deltaX = -rect.left;
        } else if (rect.right < imageViewW) {
            deltaX = imageViewW - rect.right;
            horizontalEdge = 1;
        } else {
            horizontalEdge = -1;
        }
        // Post-translating shifts in view coordinates, after any scale already in suppMatrix.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Bounds are corrected first so the rect matches what is drawn.
     */
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRectFor(getDrawMatrix());
    }

    public final RectF getDisplayRectFor(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // Maps the drawable's intrinsic bounds through the given matrix into view coordinates.
            displayRect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }
        return null;
    }

    public final Matrix getDrawMatrix() {
        workMatrix.set(baseMatrix);
        // Base first, then the user transform, so zoom and offset act on the fitted image.
        workMatrix.postConcat(suppMatrix);
        return workMatrix;
    }

    /**
     * Content height without vertical padding, used for fitting and clamping.
     */
    public final int getImageViewHeight(ImageView imageView) {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /**
     * Content width without horizontal padding, used for fitting and clamping.
     */
    public final int getImageViewWidth(ImageView imageView) {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    /**
     * Takes the scale as the length of suppMatrix's first column, sqrt(MSCALE_X² + MSKEW_Y²). A
     * pure 2x scale gives sqrt(4 + 0) = 2, and a rotation leaves the result unchanged.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        float f1 = (float) Math.pow(matrixValues[0], 2.0D);
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(f1 + (float) Math.pow(matrixValues[3], 2.0D));
    }

    /**
     * Clears the user transform, applies baseMatrix alone and notifies the matrix listener, then
     * clamps the bounds again.
     */
    public final void resetMatrix() {
        this.suppMatrix.reset();
        suppMatrix.postRotate(0.0f);
        updateImageMatrix();
        Matrix drawMatrix = getDrawMatrix();
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null) {
            RectF rect = getDisplayRectFor(drawMatrix);
            if (rect != null)
                matrixChangeListener.onMatrixChanged(rect);
        }
        checkMatrixBounds();
    }

    /**
     * The animated path posts a runnable that zooms from the current scale. The immediate path
     * replaces suppMatrix with a scale about the focus, so any earlier offset is lost.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if ((scale < minScale) || (scale > maxScale)) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            imageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            this.suppMatrix.setScale(scale, scale, focalX, focalY);
            updateImageMatrix();
        }
    }

    /**
     * Rebuilds the base fit for the current drawable when zoom is enabled; otherwise only the user
     * transform is cleared.
     */
    public void onDrawableChanged() {
        if (zoomEnabled) {
            updateBaseMatrix(imageView.getDrawable());
        } else {
            resetMatrix();
        }
    }

    public final void updateBaseMatrix(Drawable d) {
        // A null drawable leaves both matrices as they are.
        if (d == null) return;
        float width = getImageViewWidth(imageView);
        float height = getImageViewHeight(imageView);
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        baseMatrix.reset();
        float widthScale = width / (float) drawableWidth;
        float heightScale = height / (float) drawableHeight;
        // CENTER only translates: a view 1000 wide and an image 600 wide give an offset of (1000 -
        // 600) / 2 = 200.
        if (this.scaleType == ImageView.ScaleType.CENTER) {
            this.baseMatrix.postTranslate((width - (float) drawableWidth) / 2f, (height - (float) drawableHeight) / 2f);
        } else if (this.scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_CROP takes the larger scale so the image covers the view: a 1000x1000 view
            // and a 500x250 image give max(2, 4) = 4.
            float scale = Math.max(widthScale, heightScale);
            this.baseMatrix.postScale(scale, scale);
            this.baseMatrix.postTranslate((width - (float) drawableWidth * scale) / 2f, (height - (float) drawableHeight * scale) / 2f);
        } else if (this.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(widthScale, heightScale);
            // CENTER_INSIDE never enlarges: the scale is capped at 1, so a small image keeps its
            // intrinsic size.
            if (scale > 1) {
                scale = 1;
            }
            this.baseMatrix.postScale(scale, scale);
            this.baseMatrix.postTranslate((width - (float) drawableWidth * scale) / 2f, (height - (float) drawableHeight * scale) / 2f);
        } else {
            final int orientation = 0;

            RectF src = new RectF(0.0f, 0.0f, drawableWidth, drawableHeight);
            RectF dst = new RectF(0.0f, 0.0f, width, height);

            if ((orientation % 180) != 0) {
                src = new RectF(0.0f, 0.0f, drawableHeight, drawableWidth);
            }

            // The FIT types map to setRectToRect, and any other scale type leaves baseMatrix as
            // the identity set by reset.
            switch (scaleType){
                case FIT_CENTER:
                    this.baseMatrix.setRectToRect(src,dst, Matrix.ScaleToFit.CENTER);
                    break;
                case FIT_START:
                    this.baseMatrix.setRectToRect(src,dst, Matrix.ScaleToFit.START);

                    break;
                case FIT_END:
                    this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    break;
            }
        }
        // The user transform is reset after every rebuild, so a layout change discards any zoom.
        resetMatrix();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds triggers a refit, which also resets the user zoom.
        if ((left != oldLeft) || (top != oldTop) || (right != oldRight) || (bottom != oldBottom)) {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without zoom or a drawable, nothing is processed and false is returned, so the view
        // handles the event itself.
        boolean eventConsumed = zoomEnabled && (((ImageView) view).getDrawable() != null);
        boolean touchResult = false;
        if (eventConsumed) {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN: {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        // Asks the parents not to intercept the rest of the gesture once a touch
                        // starts on the image.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    FlingRunnable fling = this.flingRunnable;
                    if (fling != null) {
                        // A new touch stops a running fling.
                        fling.scroller.forceFinished(true);
                        this.flingRunnable = null;
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // On release, a scale that pinching pushed outside the limits animates back to
                    // the nearest limit, centred on the displayed image.
                    if (getScale() < minScale) {
                        RectF displayRect = getDisplayRect();
                        if (displayRect != null) {
                            view.post(new AnimatedZoomRunnable(getScale(), minScale, displayRect.centerX(), displayRect.centerY()));
                            touchResult = eventConsumed;

                        }
                    } else if (getScale() > maxScale) {
                        RectF displayRect = getDisplayRect();
                        if (displayRect != null) {
                            view.post(new AnimatedZoomRunnable(getScale(), maxScale, displayRect.centerX(), displayRect.centerY()));
                            touchResult = eventConsumed;

                        }
                    }
                    break;
                }
            }
            if (scaleDragHelper != null) {
                boolean wasScaling = scaleDragHelper.isScaling();
                boolean wasDragging = scaleDragHelper.dragging;
                // An IllegalArgumentException from the detectors is swallowed, and the event still
                // counts as consumed.
                try {
                    scaleDragHelper.scaleDetector.onTouchEvent(event);
                    scaleDragHelper.processTouchEvent(event);
                } catch (IllegalArgumentException ignored) {
                }
                // The move counts as settled only if scaling and dragging were both off before and
                // after this event.
                boolean horizontal = !wasScaling && !scaleDragHelper.isScaling();
                boolean vertical = !wasDragging && !scaleDragHelper.dragging;
                lastMoveSettled = horizontal && vertical;
                // Once a helper exists, every event that reaches this point is reported as
                // consumed.
                touchResult = true;
            }
            if ((this.gestureDetector != null) && (this.gestureDetector.onTouchEvent(event))) {
                touchResult = true;
            }
        }

        return touchResult;
    }

    /**
     * Animates from startScale to targetScale about a fixed focus. Each frame works out the wanted
     * absolute scale and passes its ratio to the current scale to scaleListener, because onScale
     * applies relative factors.
     */
    public class AnimatedZoomRunnable implements Runnable {

        public final float focalX;
        public final float focalY;
        public final long startTime;
        public final float startScale;
        public final float targetScale;

        public AnimatedZoomRunnable(float startScale, float targetScale, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            startTime = System.currentTimeMillis();
            this.startScale = startScale;
            this.targetScale = targetScale;
        }

        @Override
        public void run() {
            // 100 ms into a 200 ms zoom, t is 0.5, and the cap at 1 makes the last frame reach the
            // end of the curve.
            float t = Math.min(1.0F, (System.currentTimeMillis() - startTime) * 1.0F / zoomDurationMs);
            float value = interpolator.getInterpolation(t);
            float scaleValue = StringUtils.interpolate(targetScale, startScale, value, startScale);
            // Converts to a relative factor: a wanted 2.0 at a current 1.6 gives 1.25.
            float deltaScale = scaleValue / getScale();
            scaleListener.onScale(deltaScale, focalX, focalY);
            // Keeps re-posting until the interpolated value reaches 1, even on frames where
            // onScale refused to grow.
            if (value < 1.0F) {
                imageView.postOnAnimation(this);
            }
        }
    }

    /**
     * Each frame, moves suppMatrix by the change in the scroller's position, then re-posts while
     * the scroller is still computing.
     */
    public class FlingRunnable implements Runnable {

        public int lastFlingX;
        public int lastFlingY;
        public final OverScroller scroller;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (this.scroller.isFinished()) {
                return;
            }
            if (this.scroller.computeScrollOffset()) {
                int x = this.scroller.getCurrX();
                int y = this.scroller.getCurrY();
                // Last minus current moves the image against the scroller's direction: going from
                // 0 to 30 shifts it by -30.
                suppMatrix.postTranslate(this.lastFlingX - x, this.lastFlingY - y);
                updateImageMatrix();
                this.lastFlingX = x;
                this.lastFlingY = y;
                imageView.postOnAnimation(this);
            }
        }
    }
}
