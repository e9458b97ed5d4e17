package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

/**
 * The main screens' ads, through AdController. No ad ever fills here, so every callback runs at
 * once on the no-ad path and the screens go on.
 */
public class AdHelper {
    /** Cleared before a hop to a system screen, so the return shows no app-open ad. */
    public static boolean allowResumeAd = true;

    /** The ad units the main screen uses. */
    public static class Slots {
        public static AdKey home = new AdKey("");
        public static AdKey interstitial = new AdKey("");
    }

    /** Screens that show a native ad. */
    public enum Placement {
        TRACKING
    }

    /** The banner at the bottom of a screen, in the ads view's banner container. */
    public static void loadBanner(Activity activity, InPushAdsView view, int type, AdPlacement placement, String name, Object listener) {
        AdController.showBannerAd(activity, view.getBannerParent(), type, placement, name, listener);
    }

    /** Loads the screen's ads, then tells the callback whether one filled. */
    public static void prepare(Activity activity, AdLoadCallback2 callback) {
        // The stand-in SDK never fills, so the screen goes on at once without an ad.
        if (callback != null) {
            callback.onLoaded(false);
        }
    }

    /** The interstitial for the ad key; the callback's onAdClosed always runs. */
    public static void showInterstitial(Activity activity, AdKey slot, String adKey, AdCallback2 callback) {
        AdController.showInterstitial(activity, adKey, AdPlacement.INTERSTITIAL, callback);
    }

    /** The status tab's interstitial, when one may interrupt that tab. */
    public static void onStatusTabSelected(Activity activity) {
        if (AdController.interstitialConfig.shouldShow(activity)) {
            AdController.showInterstitial(activity, AdController.interstitialConfig.adKey, AdPlacement.INTERSTITIAL, null);
        }
    }

    /** Shows the placement's native ad once one has loaded; none does here. */
    public static void showAd(Placement placement) {
    }
}
