/*
 * Lays out a page of image tiles whose arrangement depends on whether the view is wider or taller.
 * onMeasure picks an orientation, and when it changes, refreshLayout rebuilds one container per
 * PageItem of the matching layout, each with an optional animated primary view and a hidden
 * secondary one. When the measured size changes, onMeasure fits the page to the layout's aspect
 * ratio and sets each container's size and margins from its PageItem tag. The animated views are
 * tracked through weak references so refreshLayout and onVisibilityChanged can stop or restart
 * them.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaGridLayout extends RelativeLayout {

    public final LayoutModel model;
    public final ViewHost owner;
    /**
     * Starts as UNSPECIFIED, so the first measure always differs from it and triggers
     * refreshLayout.
     */
    public Orientation orientation = Orientation.UNSPECIFIED;
    /**
     * Last size laid out; the margin pass runs only when a measure brings a different size.
     */
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * Layout whose aspect ratio onMeasure fits to; it is left unchanged when refreshLayout finds
     * no match.
     */
    public PageLayout currentLayout = null;
    /**
     * Held weakly, so these lists do not keep a view alive; entries whose view has been collected
     * are skipped.
     */
    public ArrayList<WeakReference<AnimatedImageView>> firstPreviews = null;
    public ArrayList<WeakReference<AnimatedImageView>> secondPreviews = null;

    public MediaGridLayout(Context context, LayoutModel layoutModel, ViewHost viewHost) {
        super(context);
        model = layoutModel;
        owner = viewHost;
    }

    public final void refreshLayout() {
        // pick layout variant
        PageLayout selectedLayout = null;
        // An exact orientation match wins and ends the search; otherwise the last UNSPECIFIED
        // layout seen is used, and with neither, selectedLayout stays null. For example, layouts
        // [UNSPECIFIED, PORTRAIT] under PORTRAIT pick the second.
        for (PageLayout pl : model.layouts) {
            if (pl.orientation == orientation) {
                selectedLayout = pl;
                break;
            } else if (pl.orientation == Orientation.UNSPECIFIED) {
                selectedLayout = pl;
            }
        }

        // Old children are removed even when no new layout is found, which leaves the view empty.
        removeAllViews();
        if (firstPreviews != null) {
            // Each surviving preview has its flags reset, its animation stopped and a clear posted
            // to its frame handler before the list is emptied.
            for (WeakReference<AnimatedImageView> item : firstPreviews) {
                AnimatedImageView media = item.get();
                if (media != null) {
                    media.animating = false;
                    media.renderFrame = false;
                    media.shouldClear = true;
                    media.stopAnimation();
                    media.frameHandler.post(media.clearRunnable);
                }
            }
            firstPreviews.clear();
        }
        if (secondPreviews != null) {
            for (WeakReference<AnimatedImageView> item : secondPreviews) {
                AnimatedImageView media = item.get();
                if (media != null) {
                    media.animating = false;
                    media.renderFrame = false;
                    media.shouldClear = true;
                    media.stopAnimation();
                    media.frameHandler.post(media.clearRunnable);
                }
            }
            secondPreviews.clear();
        }

        if (selectedLayout != null) {
            currentLayout = selectedLayout;

            // create media views
            Context context = getContext();
            // Each PageItem gets its own RelativeLayout holding up to two AnimatedImageViews.
            for (PageItem layoutItem : selectedLayout.items) {
                RelativeLayout container = new RelativeLayout(context);
                AnimatedImageView firstMedia, secondMedia;
                // first media

                if (layoutItem.primary.data != null) {
                    // Built only when the primary has data; primary itself is read without a null
                    // check, so every item must have one.
                    firstMedia = new AnimatedImageView(context);
                    firstMedia.setScaleType(ImageView.ScaleType.FIT_XY);
                    byte[] bytes = layoutItem.primary.data;
                    AnimationHeader header = layoutItem.primary.header;
                    AnimatedImageDecoder decoder;
                    try {
                        DecoderOptions options = new DecoderOptions();
                        // wrap shares the item's byte array with the decoder instead of copying
                        // it.
                        ByteBuffer buffer = ByteBuffer.wrap(bytes);
                        decoder = new AnimatedImageDecoder(options);
                        decoder.setData(header, buffer);
                        firstMedia.decoder = decoder;
                    } catch (Exception e) {
                        firstMedia.decoder = null;
                        decoder = null;
                    }

                    if (decoder != null) {
                        boolean animating = firstMedia.animating;
                        // An already animating view calls startAnimation at once. Otherwise a
                        // decoder not at frame 0 is rewound to -1 when frameCount is at least 0,
                        // then flagged with renderFrame and started: frameIndex 3 with frameCount
                        // 5 becomes -1, while frameIndex 0 does nothing here.
                        if (animating) {
                            firstMedia.startAnimation();
                        } else if (decoder.frameIndex != 0) {
                            boolean resetFrame;
                            if (-1 >= decoder.header.frameCount) {
                                resetFrame = false;
                            } else {
                                decoder.frameIndex = -1;
                                resetFrame = true;
                            }
                            if (resetFrame && !animating) {
                                firstMedia.renderFrame = true;
                                firstMedia.startAnimation();
                            }
                        }
                    }
                    // Lists are created on first use, so they stay null until a page holds such a
                    // view.
                    if (firstPreviews == null) {
                        firstPreviews = new ArrayList<>();
                    }
                    firstPreviews.add(new WeakReference<>(firstMedia));
                } else {
                    firstMedia = null;
                }

                // second media
                if (layoutItem.secondary != null && layoutItem.secondary.data != null) {
                    // Follows the same decoder and rewind steps as the primary, but only when the
                    // item has a secondary with data.
                    secondMedia = new AnimatedImageView(context);
                    secondMedia.setScaleType(ImageView.ScaleType.FIT_XY);
                    byte[] bytes = layoutItem.secondary.data;
                    AnimationHeader header = layoutItem.secondary.header;
                    AnimatedImageDecoder decoder;
                    try {
                        DecoderOptions options = new DecoderOptions();
                        ByteBuffer buffer = ByteBuffer.wrap(bytes);
                        decoder = new AnimatedImageDecoder(options);
                        decoder.setData(header, buffer);
                        secondMedia.decoder = decoder;
                    } catch (Exception e) {
                        secondMedia.decoder = null;
                        decoder = null;
                    }

                    if (decoder != null) {
                        boolean animating = secondMedia.animating;
                        if (animating) {
                            secondMedia.startAnimation();
                        } else if (decoder.frameIndex != 0) {
                            boolean resetFrame;
                            if (-1 >= decoder.header.frameCount) {
                                resetFrame = false;
                            } else {
                                decoder.frameIndex = -1;
                                resetFrame = true;
                            }
                            if (resetFrame && !animating) {
                                secondMedia.renderFrame = true;
                                secondMedia.startAnimation();
                            }
                        }
                    }
                    if (secondPreviews == null) {
                        secondPreviews = new ArrayList<>();
                    }
                    secondPreviews.add(new WeakReference<>(secondMedia));
                } else {
                    secondMedia = null;
                }

                // Size 0 by 0 is a placeholder; onMeasure sets the real width, height, rules and
                // margins.
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(0, 0);
                RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                // background drawables
                Bitmap firstBitmap = layoutItem.primary.bitmap;
                // Only the primary bitmap becomes the container background; the secondary drawable
                // goes to the touch listener alone.
                Bitmap secondBitmap = layoutItem.secondary != null ? layoutItem.secondary.bitmap : null;
                BitmapDrawable b1 = null;
                BitmapDrawable b2 = null;
                if (firstBitmap != null) b1 = new BitmapDrawable(null, firstBitmap);
                if (secondBitmap != null) b2 = new BitmapDrawable(null, secondBitmap);

                // add views
                if (b1 != null) {
                    container.setBackground(b1);
                }
                if (firstMedia != null) {
                    container.addView(firstMedia, mediaLayoutParams);
                    // The primary view is marked animating and started as soon as it is added,
                    // while the secondary below starts hidden.
                    firstMedia.animating = true;
                    firstMedia.startAnimation();
                }
                if (secondMedia != null) {
                    container.addView(secondMedia, mediaLayoutParams);
                    secondMedia.setVisibility(View.INVISIBLE);
                }

                // touch and click handling
                container.setOnTouchListener(new TouchListener(secondMedia, b2, firstMedia, b1));
                container.setOnClickListener(new ItemClickListener(this, secondMedia, container, firstMedia, layoutItem));

                // add view
                container.setTag(layoutItem);
                // The PageItem tag set just before this is what onMeasure casts back, so every
                // child must carry one.
                addView(container, containerParams);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass detach, so the owner's registration is dropped whenever the
        // view leaves the window.
        ViewRegistry.unregister(owner.registration);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // work out orientation
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Width equal to height counts as landscape; refreshLayout runs only when the orientation
        // flips, so repeated measures at the same shape reuse the children.
        if (width >= height) {
            if (orientation != Orientation.LANDSCAPE) {
                orientation = Orientation.LANDSCAPE;
                refreshLayout();
            }
        } else {
            if (orientation != Orientation.PORTRAIT) {
                orientation = Orientation.PORTRAIT;
                refreshLayout();
            }
        }

        // find out whether we need to recalculate the layout
        if (measuredWidth != width || measuredHeight != height) {
            measuredWidth = width;
            measuredHeight = height;

            // w and h start as the full measured size and shrink to the fitted page; dx and dy
            // keep the offsets that center it.
            float w = width;
            float h = height;
            float dx = 0;
            float dy = 0;

            // fit to the layout's aspect ratio
            if (currentLayout != null) {
                PointF scale = currentLayout.aspectRatio;
                if (scale != null) {
                    // fw is the height that width w needs at ratio scale.x:scale.y. For 1000 by
                    // 1000 at 16:9, fw is 562.5, so dy becomes 218.75 and h becomes 562.5.
                    float fw = w * scale.y / scale.x;
                    float ratio = fw / h;

                    if (ratio < 1) {
                        dy = (h - fw) / 2;
                        h = fw;
                    } else if (ratio > 1) {
                        float fh = h * scale.x / scale.y;
                        dx = (w - fh) / 2;
                        w = fh;
                    }
                }
            }

            // perform layout
            for (int i = 0, count = getChildCount(); i < count; i++) {
                View view = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                PageItem layoutItem = (PageItem) view.getTag();

                // Positions and sizes are resolved against the fitted page size, not the raw view
                // size.
                float x = layoutItem.x.resolve(w, h);
                float y = layoutItem.y.resolve(w, h);
                float vw = layoutItem.width.resolve(w, h);
                float vh = layoutItem.height.resolve(w, h);
                int horizontalAlignment = layoutItem.horizontalRule;
                int verticalAlignment = layoutItem.verticalRule;

                // Centering turns into left alignment with a computed offset: x 0, w 800 and vw
                // 200 give x 300, and with dx 100 a left margin of 400.
                if (horizontalAlignment == RelativeLayout.CENTER_HORIZONTAL) {
                    x = x + (w - vw) / 2;
                    horizontalAlignment = RelativeLayout.ALIGN_PARENT_LEFT;
                }
                if (verticalAlignment == RelativeLayout.CENTER_VERTICAL) {
                    y = y + (h - vh) / 2;
                    verticalAlignment = RelativeLayout.ALIGN_PARENT_TOP;
                }

                layoutParams.addRule(horizontalAlignment, RelativeLayout.TRUE);
                layoutParams.addRule(verticalAlignment, RelativeLayout.TRUE);
                // Sizes are rounded to whole pixels; positions are rounded separately for each
                // margin.
                layoutParams.width = Math.round(vw);
                layoutParams.height = Math.round(vh);

                if (horizontalAlignment == RelativeLayout.ALIGN_PARENT_LEFT) {
                    layoutParams.leftMargin = Math.round(x + dx);
                } else if (horizontalAlignment == RelativeLayout.ALIGN_PARENT_RIGHT) {
                    // A right or bottom margin also adds dx or dy, since the fitted page is inset
                    // by the same amount on both sides.
                    layoutParams.rightMargin = Math.round(x + dx);
                }
                if (verticalAlignment == RelativeLayout.ALIGN_PARENT_TOP) {
                    layoutParams.topMargin = Math.round(y + dy);
                } else if (verticalAlignment == RelativeLayout.ALIGN_PARENT_BOTTOM) {
                    layoutParams.bottomMargin = Math.round(y + dy);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // 不可见时停止所有消耗资源的动画
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes. On becoming visible, the page
        // returns to its initial state: secondaries hidden and stopped, primaries shown and
        // animating.
        if (visibility == VISIBLE) {
            if (secondPreviews != null) {
                for (WeakReference<AnimatedImageView> item : secondPreviews) {
                    AnimatedImageView media = item.get();
                    if (media != null) {
                        media.setVisibility(View.INVISIBLE);
                        media.stopAnimation();
                    }
                }
            }
            if (firstPreviews != null) {
                for (WeakReference<AnimatedImageView> item : firstPreviews) {
                    AnimatedImageView media = item.get();
                    if (media != null) {
                        media.setVisibility(View.VISIBLE);
                        media.animating = true;
                        media.startAnimation();
                    }
                }
            }
        } else {
            // Invisible and gone both stop every tracked view without changing its visibility.
            if (firstPreviews != null) {
                for (WeakReference<AnimatedImageView> item : firstPreviews) {
                    AnimatedImageView media = item.get();
                    if (media != null) {
                        media.stopAnimation();
                    }
                }
            }
            if (secondPreviews != null) {
                for (WeakReference<AnimatedImageView> item : secondPreviews) {
                    AnimatedImageView media = item.get();
                    if (media != null) {
                        media.stopAnimation();
                    }
                }
            }
        }
    }

}
