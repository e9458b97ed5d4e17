package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps a native ad loaded for a container and hands it to the container's callback. */
public class UnitNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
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
        String tag = host.getTagOf(unit.adKey);
        unit.adKey.loadedAt = System.currentTimeMillis();
        host.putAd(unit.adKey, tag, ad);
        host.setCount(unit.adKey, tag, 1);
        AdCallback target = host.getConfig().enabled ? (AdCallback) host.getCallback(tag) : callback;
        if (target != null) {
            target.onLoaded(new NativeAdResult(ad));
        }
    }
}
