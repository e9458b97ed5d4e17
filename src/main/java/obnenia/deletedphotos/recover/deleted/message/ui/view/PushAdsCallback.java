package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/** A banner's callback that also swaps its loading view for the ad once the banner has loaded. */
public abstract class PushAdsCallback extends AdCallback {
    public final AdsViews adsView;

    protected PushAdsCallback(View loadingView, View adContainer) {
        this.adsView = new AdsViews(loadingView, adContainer);
    }

    /** The view shown while loading, and the container the banner goes in. */
    public static final class AdsViews {
        public final View loadingView;
        public final View adContainer;

        public AdsViews(View loadingView, View adContainer) {
            this.loadingView = loadingView;
            this.adContainer = adContainer;
        }
    }
}
