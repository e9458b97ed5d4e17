// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdImpression() {}

    public void onAdOpened() {}
}
