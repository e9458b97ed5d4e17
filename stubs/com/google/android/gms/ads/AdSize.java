// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads;

/** The size of a banner slot. */
public final class AdSize {
    /** The standard banner slot. */
    public static final AdSize BANNER = new AdSize();
}
