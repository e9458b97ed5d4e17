/*
 * A Runnable that binds a native ad into the large layout of an InPushAdsView. It sizes the media
 * view to the ad's aspect ratio, registers each asset view with the NativeAdView and fills it,
 * then shows the large layout in place of the small one.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Fills the big (media) mode of the ads view with a native ad, once the media view is laid out. */
public class BigAdBinder implements Runnable {
    public final InPushAdsView adsView;
    public final NativeAd nativeAd;

    public BigAdBinder(InPushAdsView adsView, NativeAd nativeAd) {
        this.adsView = adsView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        InPushAdsView v = adsView;
        float ratio = nativeAd.getMediaContent().getAspectRatio();
        // A ratio of 0 or less is unknown, so the layout keeps its own ratio. Otherwise, 1.7778
        // becomes "1778:1000".
        if (ratio > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.mediaView.getLayoutParams();
            params.dimensionRatio = Math.round(ratio * 1000) + ":1000";
            v.mediaView.setLayoutParams(params);
        }
        v.mediaView.setMediaContent(nativeAd.getMediaContent());
        v.nativeAdView.setMediaView(v.mediaView);
        // The icon, body and call to action may be absent. An absent asset's view is neither
        // registered nor filled.
        if (nativeAd.getIcon() != null) {
            v.nativeAdView.setIconView(v.bigIcon);
            v.bigIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        v.nativeAdView.setHeadlineView(v.bigHeadline);
        v.bigHeadline.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() != null) {
            v.nativeAdView.setBodyView(v.bigBody);
            v.bigBody.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() != null) {
            v.nativeAdView.setCallToActionView(v.bigDownload);
            v.bigDownload.setText(nativeAd.getCallToAction());
        }
        v.smallNativeAdView.setVisibility(View.GONE);
        v.bigNativeAdView.setVisibility(View.VISIBLE);
        // Called last, after every asset view has been registered.
        v.nativeAdView.setNativeAd(nativeAd);
    }
}
