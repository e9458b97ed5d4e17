/*
 * Load result carrying the loaded native ad in a public final field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad. */
public class NativeAdResult extends LoadResult {
    public final NativeAd nativeAd;

    public NativeAdResult(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
