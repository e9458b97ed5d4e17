/*
 * Keeps ad setup in one shared instance. initialize starts the mobile ads SDK once, and only when
 * the given flags are enabled; the accessors read helpers out of the settings held by adsConfig.
 * Every accessor goes through getAdsSettings, so adsConfig must be set before any of them is
 * called. prepare skips the remote-switch refresh until both the flags holder and the config are
 * present.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdsManager {

    public static final AdsManager INSTANCE = new AdsManager();

    public AdFlags appContextHolder = null;
    public AdSdkConfig adsConfig = null;
    /**
     * The first initialize call sets this to true, even when the flags are disabled, so later
     * calls never try to start the SDK again.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public AdLoadCallback initListener = null;
    public AtomicBoolean activityInitialized = new AtomicBoolean(false);
    public AtomicBoolean consentChecked = new AtomicBoolean(false);
    public final AtomicBoolean lifecycleRegistered = new AtomicBoolean(false);
    public AdInitTask initTask = null;

    public AdsManager() {
    }

    public Context getAppContext(){
        return appContextHolder.getApplicationContext();
    }

    public AdState getInterstitialAdHelper() {
        return getAdsSettings().adState;
    }

    /**
     * With no config it logs and throws rather than returning null, so callers never get null
     * settings.
     */
    public AdSdkConfig.AdsSettings getAdsSettings() {
        if(adsConfig != null ) {
            return adsConfig.settings;
        }
        AdLogger.log(new byte[]{}, new byte[]{});
        throw null;
    }

    public BannerAdHelper getBannerAdHelper() {
        return getAdsSettings().bannerHelper;
    }

    public DefaultAdLoader getRewardedAdHelper() {
        return getAdsSettings().adLoader;
    }

    public AppOpenAdHelper getAppOpenAdHelper() {
        return getAdsSettings().appOpenAdHelper;
    }


    /**
     * The four is...Enabled checks throw the same way when no config is set; their answers are
     * fixed and do not come from the settings.
     */
    public boolean isBannerEnabled() {
        Objects.requireNonNull(getAdsSettings());
        return true;
    }

    public boolean isInterstitialEnabled() {
        Objects.requireNonNull(getAdsSettings());
        return false;
    }

    public boolean isRewardedEnabled() {
        Objects.requireNonNull(getAdsSettings());
        return false;
    }

    public boolean isAppOpenEnabled() {
        Objects.requireNonNull(getAdsSettings());
        return false;
    }

    /** Applies the remote switch of the app-open ad. */
    public void refreshState() {
        AdSdkConfig.AdsSettings settings = getAdsSettings();
        AdState state = settings.adState;
        if (state.switchKey != null && settings.remoteChecker != null) {
            // The current flag goes in as the default value, and the checker's answer replaces it.
            state.enabled = settings.remoteChecker.isOn(getAppContext(), state.switchKey, state.enabled);
        }
    }

    /** The SDK start reports to the init task. */
    public void prepareInit() {
        initListener = initTask;
    }

    /** Brings the ad state up to date before a screen reads it. */
    public void prepare() {
        // The guard keeps refreshState from reaching getAdsSettings, or the flags holder, before
        // they are set.
        if (appContextHolder != null && adsConfig != null) refreshState();
    }

    public void checkInitialized() {
        if (!initialized.get()) {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
    }

    public final void initialize(Activity activity, AdFlags appContextHolder, @Nullable AdLoadCallback listener) {
        isBannerEnabled();
        AdLogger.log(new byte[]{}, new byte[]{});

        if (!initialized.getAndSet(true)) {

            // With flags off the SDK is not started, and a listener, if one is given, gets a
            // result with both flags false at once.
            if (appContextHolder.isEnabled()) {
                isRewardedEnabled();
                MobileAds.initialize(appContextHolder.getApplicationContext(), new InitCompleteListener(this, listener));
            } else if( listener != null) listener.onResult(new InitializationResult(false, false, null));
        }

        // A separate flag makes the startup checks run only for the first AdsActivity passed in,
        // apart from the SDK start.
        if (activity != null && activity instanceof AdsActivity && !activityInitialized.getAndSet(true)) {
            ((AdsActivity) activity).runStartupChecks();
        }
    }

}
