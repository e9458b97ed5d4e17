/*
 * Shows one Google Mobile Ads native ad inside an inflated layout that holds two alternative ad
 * layouts, one with big media and one without, plus a placeholder layout. setUpAdView stores the
 * configuration, can turn the placeholder images into shimmering blocks, and then requests a
 * single ad whose callback runs populateAd. populateAd hides the placeholders and fills the icon,
 * text, rating and button of both layouts. It registers with NativeAdView only the set that
 * matches the chosen layout. Shimmer state lives in shimmerController and in the map of attach
 * listeners, and both persist across repeated setUpAdView calls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import obnenia.deletedphotos.recover.deleted.message.R;

public class CustomNativeADView extends ConstraintLayout {
    /**
     * Only written, as 0, when setUpAdView receives a null activity.
     */
    public int state;

    public Activity activity;
    public AdKey adConfig;
    public boolean hasBigMedia;
    public String adUnitId;
    public FrameLayout bannerContainer;
    public NativeADListener adListener;

    public NativeAdView nativeAdView;
    public NativeAd nativeAd;

    public ConstraintLayout noBigMediaLayout;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public TextView callToActionView;

    public MediaView mediaView;

    public ConstraintLayout bigMediaLayout;
    public ImageView smallIconView;
    public TextView smallHeadlineView;
    public TextView smallBodyView;
    public RatingBar smallRatingBar;
    public TextView smallCallToActionView;


    public ConstraintLayout placeholderLayout;
    public ImageView placeholderImage1;
    public ImageView placeholderImage2;
    public ImageView placeholderImage3;
    public ImageView placeholderImage4;
    public ImageView placeholderImage5;
    public ImageView placeholderImage6;
    public AdLoaderHandle shimmerController;
    public boolean isLoaded;
    public boolean showLoading;
    /**
     * Cached height of the big-media layout; 0 means not yet measured, see getBigAdHeight.
     */
    public int bigAdHeight = 0;
    /**
     * One attach listener per shimmering view, kept so that a later setUpAdView call can remove
     * the old listener before adding a new one instead of stacking them.
     */
    private final Map<View, View.OnAttachStateChangeListener> shimmerAttachListeners = new HashMap<>();

    public CustomNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout as children, so every findViewById
        // below resolves inside it; the lookups must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_media_native_ad, this);

        bannerContainer = findViewById(R.id.fl_banner);

        // 广告view
        nativeAdView = findViewById(R.id.ad_view);

        // 无大图
        noBigMediaLayout = findViewById(R.id.cl_no_big_media);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        bodyView = findViewById(R.id.tv_body);
        ratingBar = findViewById(R.id.rating_bar);
        callToActionView = findViewById(R.id.tv_download);

        // 大素材
        mediaView = findViewById(R.id.media_view);

        // 有大图的
        bigMediaLayout = findViewById(R.id.cl_has_big_media);
        smallIconView = findViewById(R.id.iv_icon_1);
        smallHeadlineView = findViewById(R.id.tv_headline_1);
        smallBodyView = findViewById(R.id.tv_body_1);
        smallRatingBar = findViewById(R.id.rating_bar_1);
        smallCallToActionView = findViewById(R.id.tv_download_1);

        // 占位view
        placeholderLayout = findViewById(R.id.cl_place_holder);
        placeholderImage1 = findViewById(R.id.iv_place_holder_1);
        placeholderImage2 = findViewById(R.id.iv_place_holder_2);
        placeholderImage3 = findViewById(R.id.iv_place_holder_3);
        placeholderImage4 = findViewById(R.id.iv_place_holder_4);
        placeholderImage5 = findViewById(R.id.iv_place_holder_5);
        placeholderImage6 = findViewById(R.id.iv_place_holder_6);
    }

    /**
     * Prepares the placeholders and starts loading an ad; a null activity only sets state to 0 and
     * returns, so no ad is requested. hasBigMedia decides whether six or four placeholder images
     * shimmer. showShimmer false skips the placeholder setup entirely and leaves visibility as it
     * was.
     */
    public void setUpAdView(Activity activity, AdKey adConfig, String adUnitId, boolean hasBigMedia, boolean showShimmer) {
        if (activity == null) {
            state = 0;
            return;
        }

        this.activity = activity;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.hasBigMedia = hasBigMedia;
        this.showLoading = showShimmer;

        if (showShimmer) {
            nativeAdView.setVisibility(GONE);
            // The controller is created once and reused across calls to setUpAdView.
            if (shimmerController == null) {
                shimmerController = new AdLoaderHandle();
            }
            placeholderLayout.setVisibility(VISIBLE);

            shimmerController.stop();

            // Each placeholder gets its own ShimmerDrawable instance, since each drawable becomes
            // a single view's background and is given a reference to that view below.
            ShimmerItem item1 = new ShimmerItem(null);
            item1.view = placeholderImage1;
            item1.background = new ShimmerDrawable(
                    Color.parseColor("#d9dbda"),
                    Color.parseColor("#cfd1d0"),
                    0, 1000,
                    new LinearInterpolator());
            shimmerController.addItem(item1);
            ShimmerItem item2 = new ShimmerItem(null);
            item2.view = placeholderImage2;
            item2.background = new ShimmerDrawable(
                    Color.parseColor("#d9dbda"),
                    Color.parseColor("#cfd1d0"),
                    0, 1000,
                    new LinearInterpolator());
            shimmerController.addItem(item2);
            ShimmerItem item3 = new ShimmerItem(null);
            item3.view = placeholderImage3;
            item3.background = new ShimmerDrawable(
                    Color.parseColor("#d9dbda"),
                    Color.parseColor("#cfd1d0"),
                    0, 1000,
                    new LinearInterpolator());
            shimmerController.addItem(item3);
            ShimmerItem item4 = new ShimmerItem(null);
            item4.view = placeholderImage4;
            item4.background = new ShimmerDrawable(
                    Color.parseColor("#d9dbda"),
                    Color.parseColor("#cfd1d0"),
                    0, 1000,
                    new LinearInterpolator());
            shimmerController.addItem(item4);

            // Only with big media do the fifth and sixth placeholders shimmer; otherwise they are
            // hidden rather than left as plain images.
            if (this.hasBigMedia) {
                ShimmerItem item5 = new ShimmerItem(null);
                item5.view = placeholderImage5;
                item5.background = new ShimmerDrawable(
                        Color.parseColor("#d9dbda"),
                        Color.parseColor("#cfd1d0"),
                        0, 1000,
                        new LinearInterpolator());
                shimmerController.addItem(item5);
                ShimmerItem item6 = new ShimmerItem(null);
                item6.view = placeholderImage6;
                item6.background = new ShimmerDrawable(
                        Color.parseColor("#d9dbda"),
                        Color.parseColor("#cfd1d0"),
                        0, 1000,
                        new LinearInterpolator());
                shimmerController.addItem(item6);
            } else {
                placeholderImage5.setVisibility(GONE);
                placeholderImage6.setVisibility(GONE);
            }

            // 保存原始状态并换上占位背景
            ShimmerViewRegistry registry = shimmerController.registry;
            Map<View, ShimmerItem> items = registry.items;
            // A null or empty map skips the swap and leaves the placeholders as they are.
            if (items != null && !items.isEmpty()) {
                for (ShimmerItem item : registry.items.values()) {
                    View itemView = item.view;
                    if (itemView != null) {
                        // The background is saved for every view type, before the saves that are
                        // specific to images or text.
                        registry.getOriginalState(item).background = itemView.getBackground();
                        if (itemView instanceof ImageView) {
                            ImageView imageView = (ImageView) itemView;
                            registry.getOriginalState(item).imageDrawable = imageView.getDrawable();
                            // Clearing the image and background leaves only the shimmer background
                            // assigned below.
                            imageView.setImageDrawable(null);
                            imageView.setBackground(null);
                        } else if (itemView instanceof TextView) {
                            TextView textView = (TextView) itemView;
                            ViewOriginalState originalState = registry.getOriginalState(item);
                            Drawable[] compoundDrawables = textView.getCompoundDrawables();
                            // getCompoundDrawables returns left, top, right and bottom in that
                            // order, which these four fields mirror.
                            originalState.left = compoundDrawables[0];
                            originalState.top = compoundDrawables[1];
                            originalState.right = compoundDrawables[2];
                            originalState.bottom = compoundDrawables[3];
                            originalState.textColors = textView.getTextColors();
                            originalState.background = textView.getBackground();
                            textView.setCompoundDrawables(null, null, null, null);
                            // Colour 0 is fully transparent, so the text keeps its layout size but
                            // is not seen.
                            textView.setTextColor(0);
                        }
                        // An item without its own drawable falls back to
                        // AdLoaderHandle.placeholderColor.
                        Drawable itemBackground = item.background;
                        if (itemBackground != null) {
                            itemView.setBackground(itemBackground);
                        } else {
                            itemView.setBackgroundColor(AdLoaderHandle.placeholderColor);
                        }
                    }
                    View attachedView = item.view;
                    // Only a ShimmerDrawable background gets a view reference and an attach
                    // listener; plain colour fallbacks are skipped.
                    if (attachedView != null && attachedView.getBackground() != null && item.view.getBackground() instanceof ShimmerDrawable) {
                        ShimmerDrawable shimmerDrawable = (ShimmerDrawable) item.view.getBackground();
                        View targetView = item.view;
                        // A WeakReference lets the drawable reach its view without keeping the
                        // view from being garbage collected.
                        shimmerDrawable.viewRef = new WeakReference<>(targetView);
                        // Removing the previous listener for the same view keeps a repeated
                        // setUpAdView from registering duplicates on it.
                        View.OnAttachStateChangeListener previousListener = shimmerAttachListeners.remove(targetView);
                        if (previousListener != null) {
                            targetView.removeOnAttachStateChangeListener(previousListener);
                        }
                        View.OnAttachStateChangeListener attachListener = new ShimmerAttachListener(shimmerDrawable);
                        shimmerAttachListeners.put(targetView, attachListener);
                        targetView.addOnAttachStateChangeListener(attachListener);
                    }
                }
            }
        }


        // Always true here, since a null activity returned earlier. Marks the ad as not yet
        // loaded and asks the unit for one ad, which setNativeAd shows.
        if (this.activity != null) {
            isLoaded = false;
            // Video ads start muted, and the AdChoices icon goes in the top right corner.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            // loadAds with a count of 1 requests a single ad, and setNativeAd receives it when it
            // arrives.
            new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(this::setNativeAd)
                    .withNativeAdOptions(adOptions)
                    .build()
                    .loadAds(new AdRequest.Builder().build(), 1);
        }
    }

    /**
     * Always shows the ad without big media, whatever setUpAdView was given, so hasBigMedia is
     * reset to false.
     */
    private void setNativeAd(NativeAd ad) {
        populateAd(ad, false);
    }

    /**
     * Switches from placeholder to ad and fills both layouts with the ad's assets. Each asset that
     * is present is written to both the plain and the small views. Its NativeAdView setter runs
     * twice, and the second call, chosen by hasBigMedia, decides which view the SDK tracks. A null
     * ad, or one without media content, returns after the layout switch, so no asset is bound and
     * setNativeAd is not called.
     */
    public final void populateAd(NativeAd ad, boolean hasBigMedia) {
        if (shimmerController != null) {
            shimmerController.stop();
        }
        placeholderLayout.setVisibility(GONE);
        nativeAdView.setVisibility(VISIBLE);

        this.hasBigMedia = hasBigMedia;
        if (hasBigMedia) {
            bigMediaLayout.setVisibility(VISIBLE);
            noBigMediaLayout.setVisibility(GONE);
        } else {
            bigMediaLayout.setVisibility(GONE);
            noBigMediaLayout.setVisibility(VISIBLE);
        }

        this.nativeAd = ad;
        if (nativeAd == null) {
            return;
        }

        if (ad.getMediaContent() == null) {
            return;
        }

        // 视频
        nativeAdView.setMediaView(mediaView);
        mediaView.setMediaContent(ad.getMediaContent());

        // The usable width is the screen width minus 18dp on each side. Ratios wider than 16:9
        // keep their ratio, and others get half the width. With a 1080px screen and dpToPx(18) of
        // 54, the width is 972, so ratio 1.91 gives 508 and ratio 1.0 gives 486.
        float aspectRatio = ad.getMediaContent().getAspectRatio();
        float width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(18.0F) * 2;
        if (aspectRatio > 16f / 9f) {
            mediaView.getLayoutParams().height = (int) (width / aspectRatio);
        } else {
            // The cast applies to width before the division, so this is integer division and
            // truncates.
            mediaView.getLayoutParams().height = (int) width / 2;
        }

        // 图标
        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            nativeAdView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());

            nativeAdView.setIconView(hasBigMedia ? smallIconView : iconView);
            smallIconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(VISIBLE);
            smallIconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
            smallIconView.setVisibility(GONE);
        }

        // 标题
        String headline = ad.getHeadline();
        nativeAdView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        nativeAdView.setHeadlineView(hasBigMedia ? smallHeadlineView : headlineView);
        smallHeadlineView.setText(headline);

        // 描述
        String body = ad.getBody();
        nativeAdView.setBodyView(bodyView);
        bodyView.setText(body);

        nativeAdView.setBodyView(hasBigMedia ? smallBodyView : bodyView);
        smallBodyView.setText(body);

        // 评分
        Double starRating = ad.getStarRating();
        // A null or zero rating hides both rating bars and leaves them unbound.
        if (starRating != null && starRating > 0) {
            nativeAdView.setStarRatingView(ratingBar);
            ratingBar.setRating(starRating.floatValue());


            nativeAdView.setStarRatingView(hasBigMedia ? smallRatingBar : ratingBar);
            smallRatingBar.setRating(starRating.floatValue());
            ratingBar.setVisibility(VISIBLE);
            smallRatingBar.setVisibility(VISIBLE);
        } else {
            ratingBar.setVisibility(GONE);
            smallRatingBar.setVisibility(GONE);
        }

        // call to action
        String callToAction = ad.getCallToAction();
        // A null call to action leaves both buttons unbound with whatever text they held.
        if (callToAction != null) {
            nativeAdView.setCallToActionView(callToActionView);
            callToActionView.setText(callToAction);

            nativeAdView.setCallToActionView(hasBigMedia ? smallCallToActionView : callToActionView);
            smallCallToActionView.setText(callToAction);
        }

        // Called last, after every asset view is registered, since NativeAdView uses those views
        // when the ad is set.
        nativeAdView.setNativeAd(ad);
    }


    /**
     * Caches the big-media layout's measured height on the first call where it is nonzero. Before
     * that layout is measured it returns 0, and the next call tries again.
     */
    public int getBigAdHeight() {
        if (bigAdHeight == 0) {
            bigAdHeight = bigMediaLayout.getMeasuredHeight();
        }
        return bigAdHeight;
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.adListener = listener;
    }

    public interface NativeADListener {
    }
}
