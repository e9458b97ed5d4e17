/*
 * Loads Google Mobile Ads native ads on top of AdQueueLoader's shared state: cached ads and a
 * counter per key and tag, tags, callbacks and timeouts, most of it guarded by lock. loadAd serves
 * preload slots under the empty tag, and requestAd serves containers under a tag of their own.
 * Both hand out a cached ad when the native config is enabled and the ad is still usable;
 * otherwise they set the counter to 0 and build an AdLoader that asks for one ad. The load
 * listeners set the counter to 1 when an ad arrives, a counter of 0 means a request is already
 * running, and requestAd sets 2 when it cannot load.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NativeAdLoader extends AdQueueLoader  {
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdLoader instance = new NativeAdLoader();
    /**
     * Native-ad listeners that requestAd parks per key while a request for that key is running;
     * they are cleared before a new request for the key starts.
     */
    public HashMap<AdKey, NativeAd.OnNativeAdLoadedListener> loadedListeners = new HashMap<>();
    /** Units whose next impression is counted (false until it is). */
    public final HashMap<AdKey, Boolean> pendingImpressions = new HashMap<>();

    /**
     * Makes sure a preload slot has an ad. A usable cached ad ends the call, a running request
     * makes the listener get onLoaded(null), and anything else starts a new request. A null slot,
     * null key or empty unit id also gives onLoaded(null), so the listener must be a
     * StepChainListener or the cast throws.
     */
    @Override
    public void loadAd(AdRequestTask data, @Nullable AdEventListener3 listener) {
        AdNetworkEntry slot = (AdNetworkEntry) data;
        AdsManager manager = AdsManager.INSTANCE;
        manager.isBannerEnabled();
        if (slot != null) {
            AdKey key = slot.key;
            if (key != null && !TextUtils.isEmpty(key.unitId)) {
                manager.isInterstitialEnabled();
                NativeAd cached = (NativeAd) getAd(slot.key, "");
                // The reuse path needs the config enabled, an ad stored under the empty tag and an
                // unexpired key; it returns without calling the listener.
                if (getConfig().enabled && cached != null && !isExpired(slot.key)) {
                    // Only a non-reuse slot whose ad is available and whose counter is exactly 1
                    // gets the cached ad, and then through the weak callback.
                    if (!slot.reuse && !isUnavailable(slot.key, "") && getCount(slot.key, "") == 1
                            && !isExpired(slot.key) && getWeakCallback() != null) {
                        ((AdCallback) getWeakCallback()).onLoaded(new NativeAdResult(cached));
                    }
                    return;
                }
                // The check and reset run under the shared lock, so for non-reuse slots two
                // concurrent calls cannot both start a request.
                synchronized (lock) {
                    // A counter of 0 means a request for this key is running, so the caller gets
                    // onLoaded(null) instead of a second request.
                    if (!slot.reuse && getCount(slot.key, "") == 0) {
                        AdLogger.log(new byte[]{},
                                new byte[]{});
                        ((StepChainListener) listener).onLoaded(null);
                        return;
                    }
                    setCount(slot.key, "", 0);
                }
                AdListenerForwarder adEventListener = new AdListenerForwarder(this, listener, slot);
                // SlotNativeAdListener stores the arriving ad under the empty tag and sets the
                // counter to 1, which makes it usable for the reuse path above.
                SlotNativeAdListener nativeAdListener = new SlotNativeAdListener(this, slot, listener);
                AdLogger.log(new byte[]{}, new byte[]{});
                cancelTimeout(slot.key);
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(manager.getAppContext(), slot.key.unitId);
                loaderBuilder.forNativeAd(nativeAdListener);
                loaderBuilder.withNativeAdOptions((NativeAdOptions) null);
                AdLoader loader = loaderBuilder.withAdListener(adEventListener).build();
                // loadAds asks for a single ad with this request.
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // 60 second HTTP timeout
                loader.loadAds(requestBuilder.setHttpTimeoutMillis(60000).build(), 1);
                return;
            }
        }
        ((StepChainListener) listener).onLoaded(null);
    }

    @Override
    public LoaderConfig getConfig() {
        return AdsManager.INSTANCE.getAdsSettings().nativeConfig;
    }

    /**
     * Shows a native ad in a container. It records the container's loader and tag, then either
     * hands over the cached ad for that tag, starts a fresh request, or parks its listeners when a
     * request for the key is running. record must be an AdHolderBase and callback an AdCallback,
     * or the casts throw.
     */
    @Override
    public void requestAd(Context context, AdRecordBase record, @Nullable AdCallbackBase callback) {
        AdHolderBase unit = (AdHolderBase) record;
        AdCallback callback1 = (AdCallback) callback;
        AdsManager manager = AdsManager.INSTANCE;
        manager.isBannerEnabled();
        // A null unit, or one without an ad view, is only logged.
        if (unit != null && unit.getAdView() != null) {
            String tag = getOrCreateTag(unit);
            synchronized (lock) {
                if (isActive(tag)) {
                    return;
                }
                if (getConfig().enabled) {
                    // The first callback stored for a tag is kept; a later call with another
                    // callback does not replace it, and setCallback receives the stored one.
                    if (getCallback(tag) == null) {
                        synchronized (this) {
                            ArrayMap<String, AdCallback> callbacks = this.callbacksByTag;
                            if (callbacks != null) {
                                callbacks.put(tag, callback1);
                            }
                        }
                    }
                    setCallback((AdCallback) getCallback(tag));
                }
                putLoader(tag, unit);
                setTag2(unit.adKey, tag);
                // Units flagged fresh are not counted as requests; the flag is cleared in the
                // request branch below.
                if (!unit.fresh) {
                    trackRequest(context, unit.adKey, unit.placement);
                }
            }
            // The context is read through this weak reference both for the check here and again
            // when the loader is built.
            WeakReference<Context> contextRef = new WeakReference<>(context);
            manager.isInterstitialEnabled();
            if (contextRef.get() != null && !TextUtils.isEmpty(unit.adKey.unitId)) {
                NativeAd ad = (NativeAd) getAd(unit.adKey, tag);
                boolean enabled = getConfig().enabled;
                // The cached path needs the config enabled, an ad stored for this key and tag, an
                // unexpired loader, no refresh in progress and an available ad; failing any of
                // these starts a new request.
                if (enabled && ad != null && !isLoaderExpired(unit) && !unit.refreshing && !isUnavailable(unit.adKey, tag)) {
                    // Delivery also needs a callback stored for the tag and a counter of exactly
                    // 1; otherwise this branch does nothing and no request starts.
                    if (getCallback(tag) != null && getCount(unit.adKey, tag) == 1) {
                        if (!unit.fresh) {
                            trackImpression(context, unit.adKey, unit.placement);
                        }
                        AdKey adKey = unit.adKey;
                        // When no timeout task is stored for the key, load runs before the cached
                        // ad is handed to the callback.
                        if (timeoutTasks.get(adKey) == null) {
                            load(context, unit, callback1);
                        }
                        ((AdCallback) getCallback(tag)).onLoaded(new NativeAdResult(ad));
                    }
                } else {
                    // Non-fresh units get a false entry, and fresh units lose any entry, so only
                    // non-fresh units have an impression pending.
                    if (!unit.fresh) {
                        pendingImpressions.put(unit.adKey, Boolean.FALSE);
                    } else {
                        pendingImpressions.remove(unit.adKey);
                    }
                    // Both flags are cleared before the request, so the next requestAd for this
                    // unit counts as non-fresh and not refreshing.
                    unit.refreshing = false;
                    unit.fresh = false;
                    AdEventListener listener3 = new AdEventListener(this, unit, callback1, contextRef, context);
                    UnitNativeAdListener listener2 = new UnitNativeAdListener(this, unit, callback1, context);
                    synchronized (lock) {
                        // A counter of 0 means a request for the key is running: the new listeners
                        // are parked under the key in adListeners and loadedListeners, and no
                        // request is sent.
                        if (!unit.refreshing && getCount(unit.adKey, tag) == 0) {
                            AdLogger.log(new byte[]{},
                                    new byte[]{});
                            AdKey adKey = unit.adKey;
                            synchronized (this) {
                                HashMap<AdKey, AdListener> listeners = this.adListeners;
                                if (listeners != null) {
                                    listeners.put(adKey, listener3);
                                }
                            }
                            loadedListeners.put(unit.adKey, listener2);
                            return;
                        }
                        // Setting 0 under the lock marks this request as running, so a concurrent
                        // call for the same key parks its listeners instead of sending its own
                        // request.
                        setCount(unit.adKey, tag, 0);
                    }
                    long now = System.currentTimeMillis();
                    AdKey adKey = unit.adKey;
                    // The request start time is stored on the key, next to the loadedAt that is
                    // set when an ad arrives.
                    adKey.requestedAt = now;
                    synchronized (this) {
                        // Parked listeners for the key are dropped because this request uses the
                        // listeners built above.
                        this.adListeners.remove(adKey);
                    }
                    loadedListeners.remove(unit.adKey);
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    cancelTimeout(unit.adKey);
                    removeLoader(tag);
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder((Context) contextRef.get(), unit.adKey.unitId);
                    loaderBuilder.forNativeAd(listener2);
                    loaderBuilder.withNativeAdOptions((NativeAdOptions) null);
                    AdLoader loader = loaderBuilder.withAdListener(listener3).build();
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    // 60 second HTTP timeout
                    loader.loadAds(requestBuilder.setHttpTimeoutMillis(60000).build(), 1);
                }
            } else {
                // When the context is gone or the unit id is empty, the counter for this key and
                // tag becomes 2 and the caller's callback, if any, gets onFailed(null).
                setCount(unit.adKey, tag, 2);
                if (callback1 != null) {
                    callback1.onFailed(null);
                }
            }
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
    }

    /** Keeps a native ad loaded ahead for its unit and tells the queue's listener. */
    public static class SlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        public final NativeAdLoader host;
        public final AdNetworkEntry slot;
        public final AdEventListener3 listener;

        public SlotNativeAdListener(NativeAdLoader host, AdNetworkEntry slot, AdEventListener3 listener) {
            this.host = host;
            this.slot = slot;
            this.listener = listener;
        }

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            // Stamping loadedAt and setting the counter to 1 makes the ad usable for loadAd's
            // reuse path.
            slot.key.loadedAt = System.currentTimeMillis();
            host.putAd(slot.key, "", ad);
            host.setCount(slot.key, "", 1);
            if (listener != null) {
                listener.onLoaded(new NativeAdResult(ad));
            }
        }
    }

    /** Keeps a native ad loaded for a container and hands it to the container's callback. */
    public static class UnitNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        public final NativeAdLoader host;
        public final AdHolderBase unit;
        public final AdCallback callback;
        public final Context context;

        public UnitNativeAdListener(NativeAdLoader host, AdHolderBase unit, AdCallback callback, Context context) {
            this.host = host;
            this.unit = unit;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            // The tag is looked up from the key when the ad arrives, not captured when the request
            // was made.
            String tag = host.getTagOf(unit.adKey);
            unit.adKey.loadedAt = System.currentTimeMillis();
            host.putAd(unit.adKey, tag, ad);
            host.setCount(unit.adKey, tag, 1);
            // With the config enabled, the ad goes to the callback stored for the tag, which can
            // differ from the one this listener was built with; otherwise it goes to the one
            // passed in.
            AdCallback target = host.getConfig().enabled ? (AdCallback) host.getCallback(tag) : callback;
            if (target != null) {
                target.onLoaded(new NativeAdResult(ad));
            }
        }
    }
}
