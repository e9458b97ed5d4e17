package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and keeps the ads of one format: at most one loaded ad per ad unit ({@link AdKey}), fresh for the
 * unit's timeout. Subclasses load through the SDK and hand the loaded ad to {@link #onAdLoaded}.
 */
public abstract class BaseAdManager {
    public final Object lock = new Object();
    /** The callback of the load that is running, told when it ends. */
    public AdCallbackHolder pendingCallback;
    public CachedAdResult lastResult;
    private final Map<AdKey, Object> loadedAds = new HashMap<>();
    private final Map<AdKey, AdCallbackHolder> requests = new HashMap<>();
    private final LaunchInfo launchInfo = new LaunchInfo();

    public abstract AdState getAdConfig();

    public abstract int getAdFormat();

    public abstract void loadAd(Context context, AdLoadRequest request, @Nullable AdLoadListener listener);

    public abstract AdLoaderBase createAdHolder(AdKey adKey, boolean isRetry);

    public Object getLoadedAd(AdKey adKey) {
        synchronized (lock) {
            return loadedAds.get(adKey);
        }
    }

    public boolean hasValidAd(AdKey adKey) {
        return getLoadedAd(adKey) != null && isAdFresh(adKey);
    }

    public boolean isAdFresh(AdKey adKey) {
        return adKey.state == 1 && System.currentTimeMillis() - adKey.loadedAt < adKey.timeoutMs;
    }

    public boolean isConfigured() {
        return getAdConfig() != null && AdsManager.INSTANCE.initialized.get();
    }

    public boolean isWithinTimeout(long since) {
        return System.currentTimeMillis() - since <= getAdConfig().timeoutMs;
    }

    public LaunchInfo getLaunchInfo() {
        return launchInfo;
    }

    public void initAd(Context context, AdKey adKey, int order) {
        if (adKey.timeoutMs <= 0) adKey.timeoutMs = getAdConfig().timeoutMs;
    }

    public void releaseAd(AdKey adKey) {
        synchronized (lock) {
            loadedAds.remove(adKey);
        }
    }

    /** Forgets the unit's ad and load. */
    public void resetAd(AdKey adKey) {
        synchronized (lock) {
            loadedAds.remove(adKey);
            requests.remove(adKey);
            adKey.loadedAt = 0;
            if (adKey.state != 0) adKey.setState(-1);
        }
    }

    public void preloadAd(Context context, AdKey adKey, @Nullable AdLoadListener listener) {
        loadAd(context, createAdHolder(adKey, false), listener);
    }

    public void reloadAd(Context context, AdKey adKey, @Nullable AdLoadListener listener) {
        loadAd(context, createAdHolder(adKey, true), listener);
    }

    /** A show found no fresh ad: load one for the next show unless a load runs. */
    public void requestReload(Context context, AdKey adKey) {
        if (context != null && adKey.state != 0) reloadAd(context, adKey, null);
    }

    public AdCallbackHolder createRequestCallback(Context context, AdLoaderBase holder, @Nullable AdCallbackHolder callback) {
        return new AdLoadHandler(this, callback);
    }

    public void trackRequest(AdKey adKey, AdCallbackHolder callback) {
        synchronized (lock) {
            requests.put(adKey, callback);
        }
    }

    public void trackShow(Context context, AdKey adKey, int order) {
        adKey.shows++;
    }

    public void trackClick(Context context, AdKey adKey, int order) {
        adKey.clicks++;
    }

    /** The SDK loaded an ad of the unit. */
    public void onAdLoaded(AdKey adKey, Object ad) {
        AdCallbackHolder request, pending;
        synchronized (lock) {
            loadedAds.put(adKey, ad);
            adKey.loadedAt = System.currentTimeMillis();
            adKey.setState(1);
            request = requests.remove(adKey);
            pending = pendingCallback;
            pendingCallback = null;
        }
        CachedAdResult result = lastResult = new CachedAdResult(new CachedAd(getAdFormat() + 1, ad));
        if (request != null) request.onLoadSuccess(result);
        if (pending != null) pending.onLoadSuccess(result);
    }

    /** The SDK could not load an ad of the unit. */
    public void onAdFailedToLoad(AdKey adKey, com.google.android.gms.ads.LoadAdError error) {
        AdCallbackHolder request, pending;
        synchronized (lock) {
            adKey.setState(2);
            request = requests.remove(adKey);
            pending = pendingCallback;
            pendingCallback = null;
        }
        if (request != null) request.onLoadError(error);
        if (pending != null) pending.onLoadError(error);
    }

    public static class LaunchInfo {
        /** When the app started. */
        public final long createdAt = System.currentTimeMillis();
    }
}
