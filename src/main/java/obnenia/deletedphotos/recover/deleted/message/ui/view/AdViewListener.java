/*
 * Forwards the clicked, closed, impression and opened ad callbacks to the matching static
 * AdEventRelay methods, passing this listener itself as the argument.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdView;

public abstract class AdViewListener implements AdEventListener3<AdView> {

    @Override
    public void onAdClicked() {
        AdEventRelay.onAdClicked(this);
    }

    @Override
    public void onAdClosed() {
        AdEventRelay.onAdClosed(this);
    }

    @Override
    public void onAdImpression() {
        AdEventRelay.onAdImpression(this);
    }

    @Override
    public void onAdOpened() {
        AdEventRelay.onAdOpened(this);
    }
}
