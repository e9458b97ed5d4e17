/*
 * Manages banner ads keyed by AdKey and by a string tag taken from each container ViewGroup's view
 * tag, loading AdView instances, caching them through the AdQueueLoader base class and moving them
 * between containers. requestAd registers a holder and callback under the tag, builds an
 * AdListener that resolves the current owner tag on every event, and either reuses a cached view
 * or creates and loads a new one; refreshAd and createAndLoadAd start the actual requests.
 * resumeAd, pauseAd and destroyAd follow the container lifecycle, writing state 1, 2 and 3 for the
 * tag. Per key, a count of 0 marks a request in flight, 1 a loaded ad and 2 a failure. loadAd
 * serves a queued preload chain driven by StepChainListener.
 */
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

/**
 * Uses the per-tag and per-key maps of AdQueueLoader (loadersByTag, tagsByKey, callbacksByTag,
 * stateByTag, adListeners); direct edits to those maps here are wrapped in synchronized (this),
 * while count and request decisions sit under lock.
 */
public class BannerAdManager extends AdQueueLoader {

    /**
     * Single shared instance; the lint suppression covers the static reference, and the AdView
     * instances it caches are built on the application context from AdsManager.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager instance = new BannerAdManager();

    /** Units whose impression is still to be counted once the banner shows (false until then). */
    public final HashMap<AdKey, Boolean> pendingImpressions = new HashMap<>();

    @Override
    public void loadAd(AdRequestTask adNetworkEntry, @Nullable AdEventListener3 listener) {
        AdNetworkEntry entry = (AdNetworkEntry) adNetworkEntry;
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        // When banners are turned off in AdConfig2 or no entry is given, the chain is told
        // onLoaded(null) so it moves on without an ad.
        if (!getConfig().enabled || entry == null) {
            ((StepChainListener) listener).onLoaded(null);
            return;
        }
        boolean b = AdsManager.INSTANCE.isInterstitialEnabled();
        // A missing key or empty unit id cannot be requested; a present key is marked with count
        // 2, the same value a failed load leaves.
        if (entry.key == null || TextUtils.isEmpty(entry.key.unitId)) {
            if (entry.key != null) {
                setCount(entry.key, "", 2);
            }
            ((StepChainListener) listener).onLoaded(null);
            return;
        }
        AdView adView = (AdView) getAd(entry.key, "");
        // A cached view counts as reusable only when its count is 1 (loaded) and isExpired is
        // false for the key; then no network call is made.
        if (adView != null && getCount(entry.key, "") == 1 && !isExpired(entry.key)) {
            // Already loaded: go on with the next queued request, or finish
            StepChainListener queueListener = (StepChainListener) listener;
            AdLog.d(new byte[]{}, new byte[]{});
            // owner.pendingSteps is the queue of remaining steps: when it is empty the chain's
            // final runnable runs, otherwise the head step is removed and loaded with the same
            // runnable, so the steps run one at a time in order.
            if (queueListener.owner.pendingSteps.isEmpty()) {
                queueListener.runnable.run();
            } else {
                AdRequestTask next = (AdRequestTask) queueListener.owner.pendingSteps.remove(0);
                queueListener.owner.loadStep(next, queueListener.runnable);
            }
            return;
        }

        synchronized (lock) {
            // Count 0 means a request for this key is already in flight, so a new one starts only
            // when the entry asks for reuse or the count is not 0; otherwise the chain is released
            // with onLoaded(null) below.
            if (entry.reuse || getCount(entry.key, "") != 0) {
                // AdListenerForwarder2 carries the chain listener and the entry so the load result
                // can be reported back to the queue.
                AdListener adListener = new AdListenerForwarder2(this, listener, entry);

                // An existing view is reused with the new listener rather than replaced, keeping
                // the same AdView stored for the key.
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
                    adView.setAdUnitId(entry.key.unitId);
                    adView.setAdListener(adListener);
                }
                AdView view = adView;
                // Storing the view and setting count 0 before loadAd marks the key in flight, so a
                // concurrent loadAd under lock sees 0 and does not start a second request.
                putAd(entry.key, "", view);
                setCount(entry.key, "", 0);
                cancelTimeout(entry.key);
                AdRequest.Builder builder = new AdRequest.Builder();
                // The request allows up to 60000 ms (60 s) for its HTTP calls.
                builder.setHttpTimeoutMillis(60000);
                view.loadAd(builder.build());
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
                ((StepChainListener) listener).onLoaded(null);
            }
        }
    }

    /**
     * Tears down the banner bound to a container; the container's view tag, as a string, is the
     * key into every per-tag map, and a null container or tag stops early.
     */
    public void destroyAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 3);
        AdHolder loader;
        // Removing the holder under this lets only one caller get it; a container with no holder
        // just has any AdView child destroyed and removed.
        synchronized (this) {
            loader = (AdHolder) loadersByTag.remove(item);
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

        AdView adView = (AdView) getAd(loader.adKey, item);

        if (getConfig().enabled) {
            // containsLoader reports whether another holder still uses the key; only when none
            // does is the shared view destroyed and its ad, count and key-to-tag link dropped, so
            // a banner shown in another container survives.
            if (!containsLoader(loader.adKey) && adView != null) {
                cancelTimeout(loader.adKey);
                // Clearing the weak callback and the view's listener before destroy keeps late ad
                // events from reaching a UI that is going away.
                setCallback(null);
                adView.setAdListener(null);
                adView.destroy();
                AdLog.d(new byte[]{}, new byte[]{});
                removeAd(loader.adKey, item);
                removeCount(loader.adKey, item);
                synchronized (this) {
                    tagsByKey.remove(loader.adKey);
                }
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
            }
        } else {
            // With banners disabled the view is taken from the container itself instead of the
            // cache.
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) {
                adView1.setAdListener(null);
                adView1.destroy();
            }
            removeAd(loader.adKey, item);
            removeCount(loader.adKey, item);
        }

        synchronized (this) {
            callbacksByTag.remove(item);
        }
        removeAdViews(viewGroup);

        // Clearing the container's tag unlinks it from this tag, so later pauseAd, resumeAd,
        // destroyAd or isAdReady calls on it return early.
        WeakReference<ViewGroup> container2 = loader.containerRef;
        if (container2 != null) {
            container2.get().setTag(null);
            loader.containerRef = null;
        }
        synchronized (this) {
            stateByTag.remove(item);
        }
    }

    /**
     * Returns the first direct child that is an AdView, or null; only one level of children is
     * searched.
     */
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

    /**
     * Banner settings are read from AdsManager on every call, so changes to enabled and reuseViews
     * take effect at once.
     */
    @Override
    public AdConfig2 getConfig() {
        return AdsManager.INSTANCE.getAdsSettings().adConfig2;
    }

    /**
     * True only when adView is the first AdView child of viewGroup and its direct parent is that
     * same group; a null adView gives false.
     */
    public final boolean isAdAttached(ViewGroup viewGroup, AdView adView) {
        return adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    /**
     * Ready means the container's tag has a holder whose key has count 1 (loaded) and
     * isLoaderExpired is false; a null container or tag gives false.
     */
    public boolean isAdReady(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return false;
        }
        if (viewGroup.getTag() == null) {
            return false;
        }
        String item = viewGroup.getTag().toString();
        AdHolder loader = (AdHolder) getLoader(item);
        return loader != null && getCount(loader.adKey, item) == 1 && !isLoaderExpired(loader);
    }

    /**
     * Binds holder and callback to the holder's tag and makes sure an ad is shown or loading for
     * it; failures are reported through PushAdsCallback.onFailed, so a non-null callback must be
     * that type.
     */
    public void requestAd(Context context, final AdHolder holder, @Nullable final AdCallback callback) {
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        if (holder == null || holder.getAdView() == null) {
            AdLog.d(new byte[]{}, new byte[]{});
            if (callback != null) {
                ((PushAdsCallback) callback).onFailed(null);
            }
            return;
        }
        final String item = getOrCreateTag(holder);
        synchronized (lock) {
            // An active tag is left alone and the callback is not called.
            if (isActive(item)) {
                return;
            }
            if (getConfig().enabled) {
                // The first callback stored for a tag is kept; later calls reuse it, and it also
                // becomes the base class's weak callback.
                if (getCallback(item) == null) {
                    synchronized (this) {
                        ArrayMap<String, AdCallback> callbackMap = this.callbacksByTag;
                        if (callbackMap != null) {
                            callbackMap.put(item, callback);
                        }
                    }
                }
                setCallback((AdCallback) getCallback(item));
            }
            putLoader(item, holder);
            setTag2(holder.adKey, item);
            // A holder with fresh set, as resumeAd sets it, is not counted as a new request.
            if (!holder.fresh) {
                trackRequest(context, holder.adKey, holder.placement);
            }
        }
        // Only a weak reference to the context is kept for the listener, which can outlive the
        // caller.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        boolean b = AdsManager.INSTANCE.isInterstitialEnabled();
        if (contextRef.get() != null && holder.adKey != null && !TextUtils.isEmpty(holder.adKey.unitId)) {
            // Each callback looks up the tag that currently owns key through getTagOf and falls
            // back to the captured holder, so events reach whichever container last claimed the
            // key with setTag2.
            AdListener adListener = new AdListener() {

                public AdKey key = holder.adKey;

                @Override
                public void onAdClicked() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    String tag1 = getTagOf(key);
                    AdCallback tagCallback = (AdCallback) getCallback(tag1);
                    AdHolder adHolder = (AdHolder) getLoader(tag1);
                    if (adHolder == null) {
                        adHolder = holder;
                    }
                    trackClick(context, adHolder.adKey, adHolder.placement);
                }

                @Override
                public void onAdClosed() {
                    AdLog.d(new byte[]{}, new byte[]{});
                    // With banners enabled the callback is looked up by tag; otherwise the one
                    // passed to requestAd is used. onAdOpened follows the same rule.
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
                    // Count 2 marks the failure, and any uncounted impression for the key is
                    // dropped.
                    setCount(key, tag3, 2);
                    pendingImpressions.remove(key);
                    // With banners enabled and a unit id set, load is called on the application
                    // context with the same holder and callback before the failure is reported.
                    if (getConfig().enabled) {
                        if (!TextUtils.isEmpty(key.unitId)) {
                            if (contextRef.get() != null) {
                                load(contextRef.get().getApplicationContext(), adHolder, tagCallback);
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
                    // An impression is tracked only when the key's pending entry is FALSE, as
                    // requestAd writes for non-fresh holders; removing the entry first means
                    // repeated onAdImpression events count once.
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
                    // loadedAt is stamped on the key and count set to 1, which isAdReady and the
                    // reuse checks test.
                    adHolder.adKey.loadedAt = System.currentTimeMillis();
                    long loadedAt = adHolder.adKey.loadedAt;
                    setCount(adHolder.adKey, tag5, 1);
                    AdView adView = (AdView) getAd(adHolder.adKey, tag5);
                    if (getConfig().enabled) {
                        if (tagCallback != null) {
                            PushAdsCallback pushCallback = (PushAdsCallback) tagCallback;
                            // The loading placeholder is hidden and the ad container shown; the
                            // callback must be a PushAdsCallback.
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
                    // The cached view for the key is then moved into the holder's container, which
                    // attachAdView does only when reuseViews is on.
                    if (adHolder.getAdView() != null) {
                        attachAdView(adHolder.getAdView(), adView);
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
            // A cached view for the key gets the new listener so its events go through this
            // request's callbacks.
            AdView adView = (AdView) getAd(holder.adKey, item);
            if (adView != null) {
                AdLog.d(new byte[]{}, new byte[]{});
                adView.setAdListener(adListener);
            } else {
                AdLog.d(new byte[]{}, new byte[]{});
            }

            // Reuse path: banners enabled, a cached view and an unexpired holder. Non-fresh
            // requests count an impression straight away here.
            if (getConfig().enabled && adView != null && !isLoaderExpired(holder)) {
                AdLog.d(new byte[]{}, new byte[]{});
                if (!holder.fresh) {
                    trackImpression(context, holder.adKey, holder.placement);
                }
                // If not refreshing and the ad is usable, a loaded ad (count 1) with a stored
                // callback is shown at once; a refreshing holder or an unavailable ad gets a new
                // AdView through createAndLoadAd.
                if (!holder.refreshing && !isUnavailable(holder.adKey, item)) {
                    if (getCallback(item) != null && getCount(holder.adKey, item) == 1) {
                        AdLog.d(new byte[]{}, new byte[]{});
                        if (!containsLoader(holder.adKey)) {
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
                // Either way the cached view is attached to the holder's container before
                // returning.
                if (holder.getAdView() != null) {
                    attachAdView(holder.getAdView(), adView);
                }
                return;
            }
            // For a new load, a non-fresh holder marks its key FALSE in pendingImpressions so the
            // first onAdImpression is tracked; a fresh one clears the mark.
            if (!holder.fresh) {
                pendingImpressions.put(holder.adKey, Boolean.FALSE);
            } else {
                pendingImpressions.remove(holder.adKey);
            }

            synchronized (lock) {
                // A refresh, or a key whose count is not 0, gets a new view and request; with
                // count 0 a request is already running, so the listener is parked in adListeners
                // under the key instead of starting another.
                if (holder.refreshing || getCount(holder.adKey, item) != 0) {
                    AdLog.d(new byte[]{}, new byte[]{});
                    createAndLoadAd(holder, item, adListener);
                    return;
                }
                AdLog.d(new byte[]{}, new byte[]{});
                synchronized (this) {
                    HashMap<AdKey, AdListener> listeners = this.adListeners;
                    if (listeners != null) {
                        listeners.put(holder.adKey, adListener);
                    }
                }
            }
        } else {
            // Without a live context or a unit id the key is marked failed (2) and the callback
            // told onFailed(null).
            setCount(holder.adKey, item, 2);
            if (callback != null) {
                ((PushAdsCallback) callback).onFailed(null);
            }
        }
    }

    /**
     * Starts a new request for the holder's cached view under lock: requestedAt is stamped for
     * resumeAd's 30 s age check, any timeout for the key is cancelled, count goes to 0 to mark it
     * in flight and refreshing is cleared.
     */
    public final void refreshAd(AdHolder holder) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            holder.adKey.requestedAt = currentTimeMillis;

            String tag = getOrCreateTag(holder);
            // The holder is registered, unregistered and registered again around the timeout
            // cancel; the last putLoader leaves it registered under its tag.
            putLoader(getOrCreateTag(holder), holder);

            cancelTimeout(holder.adKey);
            removeLoader(tag);

            setCount(holder.adKey, tag, 0);

            holder.refreshing = false;

            putLoader(tag, holder);
            AdView adView = (AdView) getAd(holder.adKey, tag);
            // Nothing is requested when no view is cached for the key; createAndLoadAd stores one
            // before calling here.
            if (adView != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.setHttpTimeoutMillis(60000);
                adView.loadAd(builder.build());
            }
        }
    }

    /**
     * Replaces the key's cached view with a new AdView of the holder's size and unit id, wired to
     * adListener, then loads it through refreshAd. Clearing refreshing and fresh means later reuse
     * tracks requests and impressions again, and any listener parked for the key is dropped since
     * this request now owns it.
     */
    public final void createAndLoadAd(AdHolder holder, String str, AdListener adListener) {
        AdView adView = new AdView(AdsManager.INSTANCE.getAppContext());
        adView.setAdSize(holder.adSize);
        adView.setAdUnitId(holder.adKey.unitId);
        adView.setAdListener(adListener);
        holder.refreshing = false;
        holder.fresh = false;
        synchronized (this) {
            adListeners.remove(holder.adKey);
        }
        putAd(holder.adKey, str, adView);
        refreshAd(holder);
    }

    /**
     * Pauses the banner for the container's tag and writes state 2; a null container, tag or
     * holder stops early.
     */
    public void pauseAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 2);
        AdHolder loader = (AdHolder) getLoader(item);
        if (loader == null) return;
        AdView adView = (AdView) getAd(loader.adKey, item);
        if (adView != null) {
            adView.pause();
        }
        // The tag keeps its claim on the key while paused.
        setTag2(loader.adKey, item);

        // Dropping a FALSE pending entry means an ad paused before it was seen is not counted as
        // an impression later.
        if (getConfig().enabled) {
            synchronized (lock) {
                if (pendingImpressions.get(loader.adKey) != null && Boolean.FALSE.equals(pendingImpressions.get(loader.adKey))) {
                    pendingImpressions.remove(loader.adKey);
                }
            }
        } else {
            // With banners disabled the container's own AdView child is paused instead.
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) adView1.pause();
        }
    }

    /**
     * Removes AdView children from the container, but only when reuseViews is on; otherwise views
     * stay where they are.
     */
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

    /**
     * Moves adView into viewGroup when reuseViews is on; the view is resumed first, and nothing
     * else happens if it is already attached there.
     */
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

            // The container is emptied of other AdViews; if the container's tag is active the view
            // is then not added.
            removeAdViews(viewGroup);

            if (viewGroup.getTag() != null && isActive(viewGroup.getTag().toString()))
                return;

            // A View has one parent at a time, so the AdView is taken out of its previous
            // container before addView; a null parent is a no-op in removeAdViews.
            removeAdViews((ViewGroup) adView.getParent());
            viewGroup.addView(adView);
            viewGroup.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Brings the container's banner back, writes state 1 and keeps a weak reference to the
     * container in the holder so destroyAd can clear its tag.
     */
    public void resumeAd(ViewGroup viewGroup) {
        AdLog.d(new byte[]{}, new byte[]{});
        boolean adEnabled = AdsManager.INSTANCE.isBannerEnabled();
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;

        String item = viewGroup.getTag().toString();
        setState(item, 1);
        AdHolder loader = (AdHolder) getLoader(item);
        if (loader == null) return;

        loader.containerRef = new WeakReference<>(viewGroup);
        AdView adView = (AdView) getAd(loader.adKey, item);
        if (adView != null) {
            adView.resume();
        }

        if (getConfig().enabled) {
            // Example: a request made 40000 ms ago gives 40000 > 30000, so needRefresh is true and
            // requestAd below runs with refreshing set, which makes it build a new AdView.
            long currentTimeMillis = System.currentTimeMillis() - loader.adKey.requestedAt;
            // reload when the last request is older than 30 seconds or the ad has expired
            boolean needRefresh = currentTimeMillis > 30000L || isLoaderExpired(loader);

            String tag1 = getTagOf(loader.adKey);

            // The weak callback follows the tag being resumed.
            if (getWeakCallback() != getCallback(item)) {
                setCallback((AdCallback) getCallback(item));
            }

            // When this tag still owns the key: count 0 means a load is running, so nothing is
            // done; an attached view that needs no refresh is left as is; an empty container with
            // a loaded ad gets it shown and attached.
            if (item.equals(tag1)) {
                if (getCount(loader.adKey, item) == 0) {
                    return;
                }
                if (!needRefresh) {
                    if (isAdAttached(viewGroup, adView)) {
                        return;
                    }
                    if (findAdView(viewGroup) == null) {
                        if (getCallback(item) != null && getCount(loader.adKey, item) == 1) {
                            AdLog.d(new byte[]{}, new byte[]{});
                            if (!containsLoader(loader.adKey)) {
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
            // Otherwise the tag claims the key and requestAd runs with fresh set, so no request or
            // impression is tracked for it, and with refreshing set when needRefresh holds.
            setTag2(loader.adKey, item);
            loader.refreshing = needRefresh;
            loader.fresh = true;
            requestAd(AdsManager.INSTANCE.getAppContext(), loader, (AdCallback) getCallback(item));
        } else {
            // With banners disabled the container's own AdView is resumed and, if the holder has
            // expired, reloaded through refreshAd.
            setTag2(loader.adKey, item);
            AdView adView1 = findAdView(viewGroup);
            if (adView1 != null) {
                adView1.resume();
                if (isLoaderExpired(loader)) refreshAd(loader);
            }
        }
    }


    /**
     * Base-class entry point; the record and callback must be AdHolder and AdCallback or the casts
     * throw ClassCastException.
     */
    @Override
    public void requestAd(Context context, AdRecordBase adRecordBase, @Nullable AdCallbackBase adCallbackBase) {
        requestAd(context, (AdHolder) adRecordBase, (AdCallback) adCallbackBase);
    }
}
