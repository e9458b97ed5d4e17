package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps a native ad loaded ahead for its unit and tells the queue's listener. */
public class SlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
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
        slot.key.loadedAt = System.currentTimeMillis();
        host.putAd(slot.key, "", ad);
        host.setCount(slot.key, "", 1);
        if (listener != null) {
            listener.onLoaded(new NativeAdResult(ad));
        }
    }
}
