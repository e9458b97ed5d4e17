/*
 * Relays Google Mobile Ads lifecycle events for one ad slot to two receivers: the optional
 * callback given at construction and whatever listener the host NativeAdLoader returns for the
 * slot's key. The host listener is looked up again on each event, so a listener set or replaced
 * after the request still hears later events. Load success and failure first update the slot's key
 * through the host, while opened, impression, closed and clicked only notify.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerForwarder extends AdListener {

    public final NativeAdLoader host;

    public final AdEventListener3 callback;

    public final AdNetworkEntry slot;

    public AdListenerForwarder(NativeAdLoader host, AdEventListener3 callback, AdNetworkEntry slot) {
        this.host = host;
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public void onAdLoaded() {
        NativeAdLoader host = this.host;
        AdNetworkEntry slot = this.slot;
        // Marks the key with state 1 and a timeout of 3,000,000 ms (50 minutes); unlike every
        // other event here, the constructor's callback is not told of a successful load.
        slot.key.setState(1);
        slot.key.timeoutMs = 3000000L;
        // A null listener from the host just skips forwarding, so events with no registered
        // listener are dropped without error.
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        NativeAdLoader host = this.host;
        AdNetworkEntry slot = this.slot;
        String tag = host.tag;
        AdLogger.log(new byte[]{},
                           new byte[]{});
        // Passes 2 to the host for this key before anyone is notified, so both receivers see the
        // slot already updated.
        host.setCount(slot.key, "", 2);
        AdEventListener3 callback = this.callback;
        if (callback != null) {
            // A null error reaches the callback as null rather than as a wrapper, while the host
            // listener always gets the raw LoadAdError.
            callback.onFailed(error == null ? null : new AdErrorWrapper(error));
        }
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdFailedToLoad(error);
        }
    }

    @Override
    public void onAdOpened() {
        NativeAdLoader host = this.host;
        AdEventListener3 callback = this.callback;
        AdNetworkEntry slot = this.slot;
        String tag = host.tag;
        AdLogger.log(new byte[]{},
                           new byte[]{});
        // These four events share one order: the constructor callback fires first, then the host
        // listener.
        if (callback != null) {
            callback.onAdOpened();
        }
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdOpened();
        }
    }

    @Override
    public void onAdImpression() {
        NativeAdLoader host = this.host;
        AdEventListener3 callback = this.callback;
        AdNetworkEntry slot = this.slot;
        String tag = host.tag;
        AdLogger.log(new byte[]{},
                           new byte[]{});
        if (callback != null) {
            callback.onAdImpression();
        }
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdImpression();
        }
    }

    @Override
    public void onAdClosed() {
        NativeAdLoader host = this.host;
        AdEventListener3 callback = this.callback;
        AdNetworkEntry slot = this.slot;
        String tag = host.tag;
        AdLogger.log(new byte[]{},
                           new byte[]{});
        if (callback != null) {
            callback.onAdClosed();
        }
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
        NativeAdLoader host = this.host;
        AdEventListener3 callback = this.callback;
        AdNetworkEntry slot = this.slot;
        String tag = host.tag;
        AdLogger.log(new byte[]{},
                           new byte[]{});
        if (callback != null) {
            callback.onAdClicked();
        }
        if (host.getAdListener(slot.key) != null) {
            host.getAdListener(slot.key).onAdClicked();
        }
    }
}
