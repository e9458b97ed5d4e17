/*
 * Wraps a loaded banner AdView so it can be handed on as a LoadResult.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdView;

/** A loaded banner. */
public class BannerResult extends LoadResult {
    public final AdView adView;

    public BannerResult(AdView adView) {
        this.adView = adView;
    }
}
