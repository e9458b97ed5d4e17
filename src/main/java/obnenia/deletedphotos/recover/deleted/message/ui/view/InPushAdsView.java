/*
 * Inflates one layout holding a large native-ad card, a compact native-ad card, a banner container
 * and a NativeAdView, and keeps public references to their child views so callers can fill them.
 * Ad content is bound in one of two ways: a BigAdBinder is posted to the media view, or the
 * compact card's icon, headline, body and call-to-action are filled and the ad is then handed to
 * the NativeAdView. getViewHeight reports how tall the view is for the current adStyle, using the
 * media view's dimension ratio for large styles. The banner container watches for child views
 * being added or removed through an AdHierarchyListener built with this view.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.R;

public class InPushAdsView extends ConstraintLayout {

    public static final int styleNone = 0;

    public ImageView bigIcon;
    public MediaView mediaView;
    public TextView bigHeadline;
    public TextView bigBody;
    public TextView bigDownload;
    public TextView bigInstall;
    public ConstraintLayout bigNativeAdView;
    public ImageView bigClose;

    public ImageView smallIcon;
    public TextView smallHeadline;
    public TextView smallBody;
    public TextView smallDownload;
    public TextView smallInstall;
    public ConstraintLayout smallNativeAdView;
    public ImageView smallClose;

    public NativeAdView nativeAdView;

    /**
     * For getViewHeight, 0 (styleNone) and 1 give the fixed compact height; any other value sizes
     * the view from the media ratio.
     */
    public int adStyle = 1;

    public List<InPushAdsView.AdItem> adItems = null;

    public FrameLayout bannerParent;


    public InPushAdsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_in_push_ads_view, this);
        bigNativeAdView = findViewById(R.id.big_native_ad_view);
        smallNativeAdView = findViewById(R.id.small_native_ad_view);
        bannerParent = findViewById(R.id.fl_banner);
        nativeAdView = findViewById(R.id.unad_native_ad_view);
        Space spLeft = findViewById(R.id.sp_left);
        Space spRight = findViewById(R.id.sp_right);
        Space spBottom = findViewById(R.id.sp_bottom);
        Space spCenter = findViewById(R.id.sp_center);
        Space spInfo = findViewById(R.id.sp_info);
        mediaView = findViewById(R.id.media_view);
        bigIcon = findViewById(R.id.iv_big_icon);
        CardView cvBigIcon = findViewById(R.id.cv_big_icon);
        bigHeadline = findViewById(R.id.tv_big_headline);
        bigBody = findViewById(R.id.tv_big_body);
        bigDownload = findViewById(R.id.tv_big_download);
        bigInstall = findViewById(R.id.tv_big_install);
        bigClose = findViewById(R.id.iv_big_close);
        smallIcon = findViewById(R.id.iv_small_icon);
        smallHeadline = findViewById(R.id.tv_small_headline);
        smallBody = findViewById(R.id.tv_small_body);
        smallDownload = findViewById(R.id.tv_small_download);
        smallInstall = findViewById(R.id.tv_small_install);
        smallClose = findViewById(R.id.iv_small_close);

        // OnHierarchyChangeListener fires when a child view is added to or removed from the banner
        // container.
        bannerParent.setOnHierarchyChangeListener(new AdHierarchyListener(this));
    }

    /**
     * 设置大图模式的内容
     */
    private void setBigNativeAd(NativeAd nativeAd) {
        // An ad without media content is ignored, and the binding is posted to the media view's
        // message queue instead of running inside this call.
        if(nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }
        mediaView.post(new BigAdBinder(this, nativeAd));

    }

    /**
     * 设置小图模式的内容，这里会添加文字等信息
     */
    private void setSmallNativeAd(NativeAd nativeAd) {
        // The compact card also requires media content, even though it fills no media view;
        // without it nothing is bound.
        if(nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }
        /***
         * 文案行最大行数
         */
        smallBody.setMaxLines(1);
        NativeAd.Image icon = nativeAd.getIcon();
        //设置图标
        if(icon != null) {
            // The icon view is registered only when the ad has an icon; otherwise it is hidden and
            // stays unregistered.
            nativeAdView.setIconView(smallIcon);
            smallIcon.setImageDrawable(icon.getDrawable());
        }
        else {
            smallIcon.setVisibility(GONE);
        }

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();

        nativeAdView.setHeadlineView(smallHeadline);
        smallHeadline.setText(headline);

        // An empty or missing body leaves smallBody unregistered and keeps whatever text it
        // already had.
        if(body != null && !body.equals("")) {
            nativeAdView.setBodyView(smallBody);
            smallBody.setText(body);
        }

        String action = nativeAd.getCallToAction();
        // The call-to-action view is shown and registered only when the ad supplies text;
        // otherwise its visibility stays as the layout set it.
        if(action != null) {
            smallDownload.setVisibility(VISIBLE);
            nativeAdView.setCallToActionView(smallDownload);
            smallDownload.setText(action);
        }
        // setNativeAd runs after every asset view has been registered, so the ad is tied to the
        // views set above.
        nativeAdView.setNativeAd(nativeAd);
        smallInstall.setVisibility(GONE);

    }

    /**
     * 获取横幅容器
     */
    public FrameLayout getBannerParent() {
        return bannerParent;
    }

    /**
     * 获取广告View的高度
     */
    public int getViewHeight() {
        if(adStyle == 0 || adStyle == 1) {
            return AppUtils.dpToPx(73.0F);
        }
        int adWidth = AppUtils.getScreenWidth();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
        String ratio = params.dimensionRatio;
        // An empty ratio means the media view has no fixed shape, so no height can be derived.
        if(ratio.isEmpty()) {
            return 0;
        }
        int mediaHeight = 0;
        try {
            ratio = ratio.trim();
            String[] arr = ratio.split(":");
            // For a ratio of "16:9" on a 1080 px wide screen, val is about 1.778 and the media
            // height is 607 px, with 77 dp added on top. A ratio in the "W,16:9" form or one
            // without a colon fails to parse, and the method returns 0.
            float val = 1.0f * Integer.parseInt(arr[0]) / Integer.parseInt(arr[1]);
            //媒体内容的显示高度
            mediaHeight = (int)(adWidth / val);
            //加上媒体内容视图之外的固定高度
            mediaHeight += AppUtils.dpToPx(77.0F);
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return mediaHeight;
    }

    public static class EmptyAdHolder {

    }

    /**
     * 展示广告图标等组合类
     */
    public static class AdItem {

        /**
         * Drawable ids default to -1 and strings to empty, but the only constructor overwrites
         * every field.
         */
        @DrawableRes
        public int primaryRes = -1;

        @DrawableRes
        public int secondaryRes = -1;

        @DrawableRes
        public int tertiaryRes = -1;

        public String title = "";

        public String body = "";

        public String action = "";

        public String footer = "";

        public AdItem(@DrawableRes int primaryRes, @DrawableRes int secondaryRes, @DrawableRes int tertiaryRes, String title, String body, String action, String footer) {
            this.primaryRes = primaryRes;
            this.secondaryRes = secondaryRes;
            this.tertiaryRes = tertiaryRes;
            this.title = title;
            this.body = body;
            this.action = action;
            this.footer = footer;
        }
    }
}
