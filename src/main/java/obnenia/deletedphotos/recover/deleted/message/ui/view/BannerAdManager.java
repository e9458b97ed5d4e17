package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BannerAdManager extends AdQueueLoader {

    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager instance = new BannerAdManager();

    @Override
    public void loadAd(AdRequestTask adNetworkEntry, @Nullable AdEventListener3 listener) {
        AdNetworkEntry entry = (AdNetworkEntry) adNetworkEntry;
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        if (!getConfig().enabled || entry == null) {
            ((AdQueueLoader.QueueListener) listener).onLoaded(null);
            return;
        }
        boolean b = AdsManager.INSTANCE.isInterstitialEnabled();
        if (entry.key == null || TextUtils.isEmpty(entry.key.adUnitId)) {
            if (entry.key != null) {
                setCount(entry.key, "", 2);
            }
            ((AdQueueLoader.QueueListener) listener).onLoaded(null);
            return;
        }
        AdView adView = (AdView) getAd(entry.key, "");
        if (adView != null && getCount(entry.key, "") == 1 && !isExpired(entry.key)) {
            // Already loaded: go on with the next queued request, or finish
            AdQueueLoader.QueueListener queueListener = (AdQueueLoader.QueueListener) listener;
            AdLog.d(new byte[]{}, new byte[]{});
            if (queueListener.owner.queue.isEmpty()) {
                queueListener.onComplete.run();
            } else {
                AdRequestTask next = queueListener.owner.queue.remove(0);
                queueListener.owner.loadNext(next, queueListener.onComplete);
            }
            return;
        }

        synchronized (lock) {
            if (entry.reuse || getCount(entry.key, "") != 0) {
                AdListener adListener = new BannerLoadListener(this, listener, entry);

                if (adView != null) {
                    AdLog.d(new byte[]{}, new byte[]{});
                    adView.setAdListener(adListener);
                } else {
                    AdLog.d(new byte[]{}, new byte[]{});
                }

                AdLog.d(new byte[]{}, new byte[]{});
                if (adView == null) {
                    adView = new AdView(AdsManager.INSTANCE.getAppContext());
                    adView.setAdSize(entry.adSize);
                    adView.setAdUnitId(entry.key.adUnitId);
                    adView.setAdListener(adListener);
                }
                AdView view = adView;
                putAd(entry.key, "", view);
                setCount(entry.key, "", 0);
                cancelTimeout(entry.key);
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.setHttpTimeoutMillis(60000);
                view.loadAd(builder.build());
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
                ((AdQueueLoader.QueueListener) listener).onLoaded(null);
            }
        }
    }

    public void destroyAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 3);
        AdHolder loader;
        synchronized (this) {
            loader = (AdHolder) loaders.remove(item);
        }
        if (loader == null) {
            AdView adView = findAdView(viewGroup);
            if (adView != null) {
                adView.setAdListener(null);
                adView.destroy();
            }
            removeAdViews(viewGroup);
            return;
        }
        removeLoader(item);

        AdView adView = (AdView) getAd(loader.key, item);

        if (getConfig().enabled) {
            if (!containsLoader(loader.key) && adView != null) {
                cancelTimeout(loader.key);
                setCallback(null);
                adView.setAdListener(null);
                adView.destroy();
                AdLog.d(new byte[]{}, new byte[]{});
                removeAd(loader.key, item);
                removeCount(loader.key, item);
                synchronized (this) {
                    keyTags.remove(loader.key);
                }
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
            }
        } else {
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) {
                adView1.setAdListener(null);
                adView1.destroy();
            }
            removeAd(loader.key, item);
            removeCount(loader.key, item);
        }

        synchronized (this) {
            callbacks.remove(item);
        }
        removeAdViews(viewGroup);

        WeakReference<ViewGroup> container2 = loader.container;
        if (container2 != null) {
            container2.get().setTag(null);
            loader.container = null;
        }
        synchronized (this) {
            states.remove(item);
        }
    }

    public final AdView findAdView(ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            int childCount1 = viewGroup.getChildCount();
            for (int i = 0; i < childCount1; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {

                    return (AdView) childAt;
                }
            }
        }
        return null;
    }

    @Override
    public AdConfig2 getConfig() {
        return AdsManager.INSTANCE.getAdsSettings().bannerSettings;
    }

    public final boolean isAdAttached(ViewGroup viewGroup, AdView adView) {
        return adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    public boolean isAdReady(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return false;
        }
        if (viewGroup.getTag() == null) {
            return false;
        }
        String item = viewGroup.getTag().toString();
        AdHolder loader = (AdHolder) getLoader(item);
        return loader != null && getCount(loader.key, item) == 1 && !isLoaderExpired(loader);
    }

    public void requestAd(Context context, final AdHolder holder, @Nullable final AdCallback callback) {
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        if (holder == null || holder.getContainer() == null) {
            AdLog.d(new byte[]{}, new byte[]{});
            if (callback != null) {
                ((PushAdsCallback) callback).onFailed(null);
            }
            return;
        }
        final String item = getOrCreateTag(holder);
        synchronized (lock) {
            if (isActive(item)) {
                return;
            }
            if (getConfig().enabled) {
                if (getCallback(item) == null) {
                    synchronized (this) {
                        ArrayMap<String, AdCallback> callbackMap = this.callbacks;
                        if (callbackMap != null) {
                            callbackMap.put(item, callback);
                        }
                    }
                }
                setCallback((AdCallback) getCallback(item));
            }
            putLoader(item, holder);
            setTag(holder.key, item);
            if (!holder.fresh) {
                fetchAd(context, holder.key, holder.placement);
            }
        }
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        boolean b = AdsManager.INSTANCE.isInterstitialEnabled();
        if (contextRef.get() != null && holder.key != null && !TextUtils.isEmpty(holder.key.adUnitId)) {
            AdListener adListener = new AdListener() {

                public AdKey key = holder.key;

                @Override
                public void onAdClicked() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    String tag1 = getTagOf(key);
                    AdCallback tagCallback = (AdCallback) getCallback(tag1);
                    AdHolder adHolder = (AdHolder) getLoader(tag1);
                    if (adHolder == null) {
                        adHolder = holder;
                    }
                    trackClick(context, adHolder.key, adHolder.placement);
                }

                @Override
                public void onAdClosed() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    if (getConfig().enabled) {
                        String tag2 = getTagOf(key);
                        AdCallback callback = (AdCallback) getCallback(tag2);
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    } else {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLog.d(new byte[]{}, new byte[]{});
                    String tag3 = getTagOf(key);
                    AdCallback tagCallback = (AdCallback) getCallback(tag3);
                    AdHolder adHolder = (AdHolder) getLoader(tag3);
                    if (adHolder == null) {
                        adHolder = holder;
                    }
                    setCount(key, tag3, 2);
                    pendingImpressions.remove(key);
                    if (getConfig().enabled) {
                        if (!TextUtils.isEmpty(key.adUnitId)) {
                            if (contextRef.get() != null) {
                                retryLoad(contextRef.get().getApplicationContext(), adHolder, tag3, tagCallback);
                            }
                        }
                        if (tagCallback != null) {
                            ((PushAdsCallback) tagCallback).onFailed(loadAdError != null ? new AdErrorWrapper(loadAdError) : null);
                        }
                    } else {
                        if (callback != null) {
                            ((PushAdsCallback) callback).onFailed(loadAdError != null ? new AdErrorWrapper(loadAdError) : null);
                        }
                    }
                }

                @Override
                public void onAdImpression() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    String tag4 = getTagOf(key);
                    AdCallback tagCallback = (AdCallback) getCallback(tag4);
                    AdHolder adHolder = (AdHolder) getLoader(tag4);
                    if (adHolder == null) {
                        adHolder = holder;
                    }
                    if (pendingImpressions.get(key) != null && Boolean.FALSE.equals(pendingImpressions.get(key))) {
                        pendingImpressions.remove(key);
                        trackImpression(context, key, adHolder.placement);
                    }
                }

                @Override
                public void onAdLoaded() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    String tag5 = getTagOf(key);
                    AdCallback tagCallback = (AdCallback) getCallback(tag5);
                    AdHolder adHolder = (AdHolder) getLoader(tag5);
                    if (adHolder == null) {
                        adHolder = holder;
                    }
                    adHolder.key.loadedAt = System.currentTimeMillis();
                    long loadedAt = adHolder.key.loadedAt;
                    setCount(adHolder.key, tag5, 1);
                    AdView adView = (AdView) getAd(adHolder.key, tag5);
                    if (getConfig().enabled) {
                        if (tagCallback != null) {
                            PushAdsCallback pushCallback = (PushAdsCallback) tagCallback;
                            pushCallback.adsView.loadingView.setVisibility(View.GONE);
                            pushCallback.adsView.adContainer.setVisibility(View.VISIBLE);
                        }
                        load(context, adHolder, tagCallback);
                    } else {
                        if (callback != null) {
                            PushAdsCallback pushCallback = (PushAdsCallback) callback;
                            pushCallback.adsView.loadingView.setVisibility(View.GONE);
                            pushCallback.adsView.adContainer.setVisibility(View.VISIBLE);
                        }

                    }
                    if (adHolder.getContainer() != null) {
                        attachAdView(adHolder.getContainer(), adView);
                    }
                }

                @Override
                public void onAdOpened() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    if (getConfig().enabled) {
                        String tag6 = getTagOf(key);
                        AdCallback callback = (AdCallback) getCallback(tag6);
                        if (callback != null) {
                            callback.onAdOpened();
                        }
                    } else {
                        if (callback != null) {
                            callback.onAdOpened();
                        }
                    }
                }
            };
            AdView adView = (AdView) getAd(holder.key, item);
            if (adView != null) {
                AdLog.d(new byte[]{}, new byte[]{});
                adView.setAdListener(adListener);
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
            }

            if (getConfig().enabled && adView != null && !isLoaderExpired(holder)) {
                AdLog.d(new byte[]{}, new byte[]{});
                if (!holder.fresh) {
                    scheduleLoad(context, holder.key, holder.placement);
                }
                if (!holder.refreshing && !isUnavailable(holder.key, item)) {
                    if (getCallback(item) != null && getCount(holder.key, item) == 1) {
                        AdLog.d(new byte[]{}, new byte[]{});
                        if (!containsLoader(holder.key)) {
                            load(contextRef.get(), holder, (AdCallback) getCallback(item));
                        }
                        PushAdsCallback pushCallback = (PushAdsCallback) getCallback(item);
                        pushCallback.adsView.loadingView.setVisibility(View.GONE);
                        pushCallback.adsView.adContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    AdLog.d(new byte[]{}, new byte[]{});
                    createAndLoadAd(holder, item, adListener);
                }
                if (holder.getContainer() != null) {
                    attachAdView(holder.getContainer(), adView);
                }
                return;
            }
            if (!holder.fresh) {
                pendingImpressions.put(holder.key, Boolean.FALSE);
            } else {
                pendingImpressions.remove(holder.key);
            }

            synchronized (lock) {
                if (holder.refreshing || getCount(holder.key, item) != 0) {
                    AdLog.d(new byte[]{}, new byte[]{});
                    createAndLoadAd(holder, item, adListener);
                    return;
                }
                AdLog.d(new byte[]{}, new byte[]{});
                synchronized (this) {
                    HashMap<AdKey, AdListener> listeners = this.pendingListeners;
                    if (listeners != null) {
                        listeners.put(holder.key, adListener);
                    }
                }
            }
        } else {
            setCount(holder.key, item, 2);
            if (callback != null) {
                ((PushAdsCallback) callback).onFailed(null);
            }
        }
    }

    public final void refreshAd(AdHolder holder) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            holder.key.requestedAt = currentTimeMillis;

            String tag = getOrCreateTag(holder);
            putLoader(getOrCreateTag(holder), holder);

            cancelTimeout(holder.key);
            removeLoader(tag);

            setCount(holder.key, tag, 0);

            holder.refreshing = false;

            putLoader(tag, holder);
            AdView adView = (AdView) getAd(holder.key, tag);
            if (adView != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.setHttpTimeoutMillis(60000);
                adView.loadAd(builder.build());
            }
        }
    }

    public final void createAndLoadAd(AdHolder holder, String str, AdListener adListener) {
        AdView adView = new AdView(AdsManager.INSTANCE.getAppContext());
        adView.setAdSize(holder.adSize);
        adView.setAdUnitId(holder.key.adUnitId);
        adView.setAdListener(adListener);
        holder.refreshing = false;
        holder.fresh = false;
        synchronized (this) {
            pendingListeners.remove(holder.key);
        }
        putAd(holder.key, str, adView);
        refreshAd(holder);
    }

    public void pauseAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 2);
        AdHolder loader = (AdHolder) getLoader(item);
        if (loader == null) return;
        AdView adView = (AdView) getAd(loader.key, item);
        if (adView != null) {
            adView.pause();
        }
        setTag(loader.key, item);

        if (getConfig().enabled) {
            synchronized (lock) {
                if (pendingImpressions.get(loader.key) != null && Boolean.FALSE.equals(pendingImpressions.get(loader.key))) {
                    pendingImpressions.remove(loader.key);
                }
            }
        } else {
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) adView1.pause();
        }
    }

    public final void removeAdViews(ViewGroup viewGroup) {
        if (!getConfig().reuseViews) {
            return;
        }

        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    viewGroup.removeView(childAt);
                }
            }
        }
    }

    public final void attachAdView(ViewGroup viewGroup, AdView adView) {
        if (!getConfig().reuseViews) {
            return;
        }

        AdLog.d(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (viewGroup == null) return;
            if (adView == null) return;

            adView.resume();
            if (isAdAttached(viewGroup, adView)) {
                AdLog.d(new byte[]{}, new byte[]{});
                return;
            }

            removeAdViews(viewGroup);

            if (viewGroup.getTag() != null && isActive(viewGroup.getTag().toString()))
                return;

            removeAdViews((ViewGroup) adView.getParent());
            viewGroup.addView(adView);
            viewGroup.setVisibility(View.VISIBLE);

        }
    }

    public void resumeAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 1);
        AdHolder loader = (AdHolder) getLoader(item);
        if (loader == null) return;

        loader.container = new WeakReference<>(viewGroup);
        AdView adView = (AdView) getAd(loader.key, item);
        if (adView != null) {
            adView.resume();
        }

        if (getConfig().enabled) {
            long currentTimeMillis = System.currentTimeMillis() - loader.key.requestedAt;
            // reload when the last request is older than 30 seconds or the ad has expired
            boolean needRefresh = currentTimeMillis > 30000L || isLoaderExpired(loader);

            String tag1 = getTagOf(loader.key);

            if (getWeakCallback() != getCallback(item)) {
                setCallback((AdCallback) getCallback(item));
            }

            if (item.equals(tag1)) {
                if (getCount(loader.key, item) == 0) {
                    return;
                }
                if (!needRefresh) {
                    if (isAdAttached(viewGroup, adView)) {
                        return;
                    }
                    if (findAdView(viewGroup) == null) {
                        if (getCallback(item) != null && getCount(loader.key, item) == 1) {
                            AdLog.d(new byte[]{}, new byte[]{});
                            if (!containsLoader(loader.key)) {
                                load(AdsManager.INSTANCE.getAppContext(), loader, (AdCallback) getCallback(item));
                            }
                            PushAdsCallback pushCallback = (PushAdsCallback) getCallback(item);
                            pushCallback.adsView.loadingView.setVisibility(View.GONE);
                            pushCallback.adsView.adContainer.setVisibility(View.VISIBLE);
                            attachAdView(viewGroup, adView);
                        }
                        return;
                    }
                }
            }
            setTag(loader.key, item);
            loader.refreshing = needRefresh;
            loader.fresh = true;
            requestAd(AdsManager.INSTANCE.getAppContext(), loader, (AdCallback) getCallback(item));
        } else {
            setTag(loader.key, item);
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) {
                adView1.resume();
                if (isLoaderExpired(loader)) refreshAd(loader);
            }
        }
    }


    @Override
    public void requestAd(Context context, AdRecordBase adRecordBase, @Nullable AdCallbackBase adCallbackBase) {
        requestAd(context, (AdHolder) adRecordBase, (AdCallback) adCallbackBase);
    }
}
