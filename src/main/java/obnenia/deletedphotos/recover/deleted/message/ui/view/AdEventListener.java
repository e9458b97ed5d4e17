package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AdEventListener extends AdListener {

    public final NativeAdLoader controller;
    public final AdUnit fallbackAd;
    public final AdCallback fallbackCallback;
    public final WeakReference contextRef;
    public AdKey adKey;
    public final Context context;

    public AdEventListener(NativeAdLoader loader, AdUnit adUnit, AdCallback callback, WeakReference reference, Context context) {
        controller = loader;
        fallbackAd = adUnit;
        fallbackCallback = callback;
        contextRef = reference;
        this.context = context;
        adKey = adUnit.key;
    }

    @Override
    public void onAdClicked() {
        String tag = controller.tag;
        AdLogger.decode(new byte[]{}, new byte[]{});
        String id = controller.resolveId(adKey);
        AdCallback callback = (AdCallback) controller.findCallback(id);
        AdUnit adUnit = (AdUnit) controller.findAdUnit(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        controller.reportClick(context, adUnit.key, adUnit.placement);
        if (!controller.getConfig().sharedCallbacks) {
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
        if (controller.getConfig().sharedCallbacks) {
            String id = controller.resolveId(adKey);
            AdCallback callback = (AdCallback) controller.findCallback(id);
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
        String id = controller.resolveId(adKey);
        AdCallback callback = (AdCallback) controller.findCallback(id);
        AdUnit adUnit = (AdUnit) controller.findAdUnit(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        controller.updateStatus(adUnit.key, id, 2);
        if ((!TextUtils.isEmpty(adUnit.key.fallbackId)) && (contextRef.get() != null)) {
            Objects.requireNonNull(controller.getConfig());
            Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
            error.getCode();
            error.getDomain();
            error.getMessage();
            controller.loadFallback(applicationContext, adUnit, id, fallbackCallback);
        }
        controller.loadStates.remove(adUnit.key);
        if (controller.getConfig().sharedCallbacks) {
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
        String id = controller.resolveId(adKey);
        AdCallback callback = (AdCallback) controller.findCallback(id);
        AdUnit adUnit = (AdUnit) controller.findAdUnit(id);
        if (adUnit == null) {
            adUnit = fallbackAd;
        }
        if (controller.loadStates.get(adUnit.key) != null && Boolean.FALSE.equals(controller.loadStates.get(adUnit.key))) {
            controller.loadStates.remove(adUnit.key);
            controller.reportImpression(context, adUnit.key, adUnit.placement);
        }
        if (!controller.getConfig().sharedCallbacks) {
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
        if (controller.getConfig().sharedCallbacks) {
            String id = controller.resolveId(adKey);
            AdCallback callback = (AdCallback) controller.findCallback(id);
            return;
        }
        if (fallbackCallback == null) {
            return;
        }
        Objects.requireNonNull(fallbackCallback);
    }}
