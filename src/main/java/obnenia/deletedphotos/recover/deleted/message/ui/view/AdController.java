package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.view.View;

/**
 * The app's full-screen and banner ads as the screens ask for them. The ad SDK here is a stand-in
 * that never fills, so nothing is ever loaded: every show ends at once in the callback's "closed"
 * path, and a rewarded ad grants nothing.
 */
public class AdController {
    /** While set, no full-screen ad is shown. */
    public static boolean globalBlocked = false;

    /** Set once the app-open ad had its chance after a return to the app (BaseActivity.onResume). */
    public static boolean isAdLoaded;

    /** Off while a screen must not be interrupted by an ad (e.g. picking contacts). */
    public static boolean enabled = true;

    public static final AdController instance = new AdController();

    public static final AdConfig config = new AdConfig("Inter_ClickTab");

    public static final AdConfig interstitialConfig = new AdConfig("Inter_ChatMedia");

    public static final InterstitialSlot interstitial = new InterstitialSlot();

    public static boolean shouldSkipAd(String adKey) {
        return globalBlocked || !enabled;
    }

    /** Shows the interstitial when one is loaded; none ever is here, so the callback runs at once. */
    public static void showInterstitial(Activity activity, String adKey, String placement, AdCallback2 callback) {
        if (callback != null) {
            callback.onAdClosed(false);
        }
    }

    /** A banner in the given container: it never fills, so the container stays empty. */
    public static void showBannerAd(Activity activity, View container, int type, AdPlacement placement, String name, Object listener) {
    }

    /** A rewarded ad: none fills, so it closes without the reward. */
    public void showRewarded(Activity activity, String placement, AdCallback2 callback) {
        if (callback != null) {
            callback.onAdClosed(false);
        }
    }

    /** Drops the ad this controller holds. */
    public void destroy() {
    }

    /** When a full-screen ad may interrupt a screen. */
    public static final class AdConfig {
        public final String adKey;

        AdConfig(String adKey) {
            this.adKey = adKey;
        }

        public boolean isEnabled(Activity activity) {
            return enabled && !globalBlocked;
        }

        public boolean canShow(Activity activity) {
            return isEnabled(activity) && interstitial.isReady(activity);
        }

        public boolean shouldShow(Activity activity) {
            return canShow(activity);
        }
    }

    /** The interstitial slot: ready only when an ad has loaded, which the stand-in SDK never does. */
    public static final class InterstitialSlot {
        public final String adUnitId = "";

        public boolean isReady(Activity activity) {
            return false;
        }
    }
}
