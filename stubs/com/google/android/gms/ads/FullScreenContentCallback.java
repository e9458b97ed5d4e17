// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}

    public void onAdImpression() {}

    public void onAdClicked() {}
}
