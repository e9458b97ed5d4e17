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
    public HashMap<AdKey, NativeAd.OnNativeAdLoadedListener> loadedListeners = new HashMap<>();

    @Override
    public void loadNativeAd(AdRequestTask data, @Nullable AdRequestListener listener) {
        AdSlot slot = (AdSlot) data;
        AdsManager manager = AdsManager.INSTANCE;
        manager.isBannerEnabled();
        if (slot != null) {
            AdKey key = slot.key;
            if (key != null && !TextUtils.isEmpty(key.unitId)) {
                manager.isInterstitialEnabled();
                NativeAd cached = (NativeAd) getAd(slot.key, "");
                if (getConfig().enabled && cached != null && !isExpired(slot.key)) {
                    if (!slot.fallback && !isUnavailable(slot.key, "") && getCount(slot.key, "") == 1
                            && !isExpired(slot.key) && getWeakCallback() != null) {
                        ((AdCallback) getWeakCallback()).onAdLoaded(new NativeAdResult(cached));
                    }
                    return;
                }
                synchronized (lock) {
                    if (!slot.fallback && getCount(slot.key, "") == 0) {
                        AdLogger.log(new byte[]{},
                                new byte[]{});
                        ((AdQueueLoader.LoadCallback) listener).onLoaded(null);
                        return;
                    }
                    setCount(slot.key, "", 0);
                }
                AdListenerForwarder adEventListener = new AdListenerForwarder(this, listener, slot);
                SlotNativeAdListener nativeAdListener = new SlotNativeAdListener(this, slot, listener);
                AdLogger.log(new byte[]{}, new byte[]{});
                cancelTimeout(slot.key);
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(manager.getAppContext(), slot.key.unitId);
                loaderBuilder.forNativeAd(nativeAdListener);
                loaderBuilder.withNativeAdOptions((NativeAdOptions) null);
                AdLoader loader = loaderBuilder.withAdListener(adEventListener).build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // 60 second HTTP timeout
                loader.loadAds(requestBuilder.setHttpTimeoutMillis(60000).build(), 1);
                return;
            }
        }
        ((AdQueueLoader.LoadCallback) listener).onLoaded(null);
    }

    @Override
    public AdSettings getConfig() {
        return AdsManager.INSTANCE.getAdsSettings().config;
    }

    @Override
    public void loadNativeAdWithContext(Context context, AdRecordBase record, @Nullable AdCallbackBase callback) {
        AdUnit unit = (AdUnit) record;
        AdCallback callback1 = (AdCallback) callback;
        AdsManager manager = AdsManager.INSTANCE;
        manager.isBannerEnabled();
        if (unit != null && unit.getSlot() != null) {
            String tag = getOrCreateTag(unit);
            synchronized (lock) {
                if (isActive(tag)) {
                    return;
                }
                if (getConfig().enabled) {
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
                bindTag(unit.key, tag);
                if (!unit.skipLoad) {
                    startTimeout(context, unit.key, unit.params);
                }
            }
            WeakReference<Context> contextRef = new WeakReference<>(context);
            manager.isInterstitialEnabled();
            if (contextRef.get() != null && !TextUtils.isEmpty(unit.key.unitId)) {
                NativeAd ad = (NativeAd) getAd(unit.key, tag);
                boolean enabled = getConfig().enabled;
                if (enabled && ad != null && !isLoaderExpired(unit) && !unit.refreshing && !isUnavailable(unit.key, tag)) {
                    if (getCallback(tag) != null && getCount(unit.key, tag) == 1) {
                        if (!unit.skipLoad) {
                            scheduleRefresh(context, unit.key, unit.params);
                        }
                        AdKey adKey = unit.key;
                        if (timeoutTasks.get(adKey) == null) {
                            load(context, unit, callback1);
                        }
                        ((AdCallback) getCallback(tag)).onAdLoaded(new NativeAdResult(ad));
                    }
                } else {
                    if (!unit.skipLoad) {
                        adFlags.put(unit.key, Boolean.FALSE);
                    } else {
                        adFlags.remove(unit.key);
                    }
                    unit.refreshing = false;
                    unit.skipLoad = false;
                    AdEventListener listener3 = new AdEventListener(this, unit, callback1, contextRef, context);
                    UnitNativeAdListener listener2 = new UnitNativeAdListener(this, unit, callback1, context);
                    synchronized (lock) {
                        if (!unit.refreshing && getCount(unit.key, tag) == 0) {
                            AdLogger.log(new byte[]{},
                                    new byte[]{});
                            AdKey adKey = unit.key;
                            synchronized (this) {
                                HashMap<AdKey, AdListener> listeners = this.adListeners;
                                if (listeners != null) {
                                    listeners.put(adKey, listener3);
                                }
                            }
                            loadedListeners.put(unit.key, listener2);
                            return;
                        }
                        setCount(unit.key, tag, 0);
                    }
                    long now = System.currentTimeMillis();
                    AdKey adKey = unit.key;
                    adKey.loadTime = now;
                    synchronized (this) {
                        this.adListeners.remove(adKey);
                    }
                    loadedListeners.remove(unit.key);
                    AdLogger.log(new byte[]{},
                            new byte[]{});
                    cancelTimeout(unit.key);
                    resetLoader(tag);
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder((Context) contextRef.get(), unit.key.unitId);
                    loaderBuilder.forNativeAd(listener2);
                    loaderBuilder.withNativeAdOptions((NativeAdOptions) null);
                    AdLoader loader = loaderBuilder.withAdListener(listener3).build();
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    // 60 second HTTP timeout
                    loader.loadAds(requestBuilder.setHttpTimeoutMillis(60000).build(), 0);
                }
            } else {
                setCount(unit.key, tag, 2);
                if (callback1 != null) {
                    callback1.onAdFailed(null);
                }
            }
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
    }
}
