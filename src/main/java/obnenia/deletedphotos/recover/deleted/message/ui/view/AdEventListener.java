/*
 * Receives ad lifecycle events from the mobile ads AdListener and routes them through the
 * NativeAdLoader given at construction. Each handler maps this listener's AdKey to a tag with
 * getTagOf, then looks up the callback and loader registered under that tag. When no loader is
 * registered, it uses the AdHolderBase passed in. Clicks and impressions go to the controller's
 * tracking methods. A failed load records a count, may retry the load, clears the pending
 * impression and notifies a callback; the config's enabled flag decides which callback that is.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AdEventListener extends AdListener {

    /**
     * Shared coordinator: it holds the tag lookup, the registered callbacks and loaders, the
     * pendingImpressions map and the config flag that every handler reads.
     */
    public final NativeAdLoader controller;
    /**
     * Used instead of the registered loader whenever getLoader returns null for this key's tag.
     */
    public final AdHolderBase fallbackAd;
    /**
     * Notified of failures while the controller's config is disabled, and passed as the callback
     * of the retry load.
     */
    public final AdCallback fallbackCallback;
    /**
     * Read as a Context only on retry, and the retry is skipped once the reference has been
     * cleared.
     */
    public final WeakReference contextRef;
    /**
     * Taken from the fallback holder at construction and used as the lookup key for every event.
     */
    public AdKey adKey;
    public final Context context;

    public AdEventListener(NativeAdLoader loader, AdHolderBase adUnit, AdCallback callback, WeakReference reference, Context context) {
        controller = loader;
        fallbackAd = adUnit;
        fallbackCallback = callback;
        contextRef = reference;
        this.context = context;
        // The key is read from adUnit, so passing a null holder throws NullPointerException here.
        adKey = adUnit.adKey;
    }

    @Override
    public void onAdClicked() {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        // The tag selects both the registered callback and the registered loader.
        String id = controller.getTagOf(adKey);
        AdCallback callback = (AdCallback) controller.getCallback(id);
        AdHolderBase adUnit = (AdHolderBase) controller.getLoader(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        // The click is reported against the resolved holder, so the placement comes from the
        // registered loader when there is one.
        controller.trackClick(context, adUnit.adKey, adUnit.placement);
        if (!controller.getConfig().enabled) {
            if (fallbackCallback == null) {
                return;
            }
            Objects.requireNonNull(fallbackCallback);
        }
    }

    @Override
    public void onAdClosed() {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        if (controller.getConfig().enabled) {
            String id = controller.getTagOf(adKey);
            AdCallback callback = (AdCallback) controller.getCallback(id);
            return;
        }
        if (fallbackCallback == null) {
            return;
        }
        Objects.requireNonNull(fallbackCallback);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        String id = controller.getTagOf(adKey);
        AdCallback callback = (AdCallback) controller.getCallback(id);
        AdHolderBase adUnit = (AdHolderBase) controller.getLoader(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        // Sets the count for this key and tag to 2 before any retry is attempted.
        controller.setCount(adUnit.adKey, id, 2);
        // A retry needs a non-empty unit id and a referenced context that is still reachable;
        // otherwise the failure is only reported.
        if ((!TextUtils.isEmpty(adUnit.adKey.unitId)) && (contextRef.get() != null)) {
            Objects.requireNonNull(controller.getConfig());
            Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
            error.getCode();
            error.getDomain();
            error.getMessage();
            // Reloads with the application context rather than the referenced one, and hands
            // fallbackCallback to the new load.
            controller.load(applicationContext, adUnit, fallbackCallback);
        }
        // Removing the entry means a later onAdImpression finds null for this key and does not
        // track it.
        controller.pendingImpressions.remove(adUnit.adKey);
        // With config enabled, the registered callback is told of the failure; otherwise the
        // fallback callback is. Each is told only if non-null, and a null error is passed on as
        // null.
        if (controller.getConfig().enabled) {
            if (callback != null) {
                callback.onFailed(error != null ? new AdErrorWrapper(error) : null);
            }
        } else if (fallbackCallback != null) {
            fallbackCallback.onFailed(error != null ? new AdErrorWrapper(error) : null);
        }
    }

    @Override
    public void onAdImpression() {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        String id = controller.getTagOf(adKey);
        AdCallback callback = (AdCallback) controller.getCallback(id);
        AdHolderBase adUnit = (AdHolderBase) controller.getLoader(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        // An impression is tracked only when the key's entry exists and is Boolean.FALSE. The
        // entry is removed before tracking, so repeated impressions after one load are tracked
        // once.
        if (controller.pendingImpressions.get(adUnit.adKey) != null && Boolean.FALSE.equals(controller.pendingImpressions.get(adUnit.adKey))) {
            controller.pendingImpressions.remove(adUnit.adKey);
            controller.trackImpression(context, adUnit.adKey, adUnit.placement);
        }
        if (!controller.getConfig().enabled) {
            if (fallbackCallback == null) {
                return;
            }
            Objects.requireNonNull(fallbackCallback);
        }
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        if (controller.getConfig().enabled) {
            String id = controller.getTagOf(adKey);
            AdCallback callback = (AdCallback) controller.getCallback(id);
            return;
        }
        if (fallbackCallback == null) {
            return;
        }
        Objects.requireNonNull(fallbackCallback);
    }}
