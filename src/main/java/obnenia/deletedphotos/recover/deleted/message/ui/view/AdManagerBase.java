package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import java.util.HashMap;

/**
 * The base of the ad loaders: the loaded ads by unit, a lock for their load state, and a tag for
 * each container an ad is shown in.
 */
public abstract class AdManagerBase<A, LC extends AdRecordBase, LCB extends AdCallbackBase, IC> {
    public final Object lock = new Object();
    /** The loader's name in its log lines. */
    public final String tag = getClass().getSimpleName();
    public final HashMap<AdKey, A> adCache = new HashMap<>();
    private int tagCount;

    public abstract IC getConfig();

    public abstract void requestAd(Context context, LC record, LCB callback);

    public synchronized A getCachedAd(AdKey key) {
        return adCache.get(key);
    }

    public synchronized void addAd(AdKey key, A ad) {
        adCache.put(key, ad);
    }

    public synchronized A removeCachedAd(AdKey key) {
        return adCache.remove(key);
    }

    /** Counts a request a container makes for the unit's ad. */
    public synchronized void trackRequest(Context context, AdKey key, AdPlacement placement) {
        key.loadCount++;
    }

    /** Counts a click on the unit's ad. */
    public synchronized void trackClick(Context context, AdKey key, AdPlacement placement) {
        key.clicks++;
    }

    /** Counts a shown ad of the unit. */
    public synchronized void trackImpression(Context context, AdKey key, AdPlacement placement) {
        key.shows++;
    }

    /** A tag no other container of this loader has. */
    public synchronized String createTag() {
        return getClass().getSimpleName() + "_" + (++tagCount);
    }
}
