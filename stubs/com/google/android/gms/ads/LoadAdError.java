// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
