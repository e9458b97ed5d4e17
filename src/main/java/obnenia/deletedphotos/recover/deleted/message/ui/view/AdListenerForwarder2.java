/*
 * This class forwards Google Mobile Ads banner callbacks for one slot to two receivers. The first
 * is the optional listener given at construction; the second is whatever listener adHost currently
 * returns for the slot's key. Each callback logs, then notifies the direct listener, then the host
 * listener. Load outcomes also record state on the host for the slot: setCount gets 1 after a
 * successful load and 2 after a failure. The host listener is looked up at event time, so a
 * listener registered after construction still receives later events.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerForwarder2 extends AdListener {
    public final BannerAdManager adHost;
    public final AdEventListener3 listener;
    public final AdNetworkEntry slot;

    public AdListenerForwarder2(BannerAdManager adHost, AdEventListener3 adEventListener3, AdNetworkEntry adNetworkEntry) {
        this.adHost = adHost;
        this.listener = adEventListener3;
        this.slot = adNetworkEntry;
    }

    @Override
    public void onAdClosed() {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        AdEventListener3 ADEventListener3 = this.listener;
        if (ADEventListener3 != null) {
            ADEventListener3.onAdClosed();
        }
        // A null lookup means no host-level listener is registered for this slot, so only the
        // direct listener is told.
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        AdEventListener3 ADEventListener3 = this.listener;
        if (ADEventListener3 != null) {
            ADEventListener3.onAdImpression();
        }
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        AdEventListener3 ADEventListener3 = this.listener;
        if (ADEventListener3 != null) {
            ADEventListener3.onAdOpened();
        }
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdOpened();
        }
    }

    @Override
    public void onAdClicked() {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        AdEventListener3 ADEventListener3 = this.listener;
        if (ADEventListener3 != null) {
            ADEventListener3.onAdClicked();
        }
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        // The failure is recorded on the host before any listener runs, so listeners that query
        // the host already see status 2.
        this.adHost.setCount(this.slot.key, "", 2);
        AdEventListener3 callback = this.listener;
        if (callback != null) {
            // A null SDK error is passed on as null rather than wrapped, so onFailed must accept
            // null.
            callback.onFailed(loadAdError == null ? null : new AdErrorWrapper(loadAdError));
        }
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdLoaded() {
        String tag = this.adHost.tag;
        AdLogger.log(new byte[0], new byte[0]);
        this.adHost.setCount(this.slot.key, "", 1);
        // The cast assumes the host stored an AdView for this key; any other stored type throws
        // ClassCastException here.
        AdView baseAd = (AdView) this.adHost.getAd(this.slot.key, "");
        this.slot.key.setState(1);
        // The slot is marked loaded (state 1), and its timeout is set to 3,000,000 ms, which is 50
        // minutes.
        this.slot.key.timeoutMs = 3000000L;
        AdEventListener3 callback = this.listener;
        if (callback != null) {
            BannerResult result = new BannerResult(baseAd);
            System.currentTimeMillis();
            callback.onLoaded(result);
        }
        if (this.adHost.getAdListener(this.slot.key) != null) {
            this.adHost.getAdListener(this.slot.key).onAdLoaded();
        }
    }
}
