/*
 * Stores and looks up bitmaps by URL in a shared cache whose entries map holds BitmapHolder
 * objects rather than bitmaps. The cache object's monitor guards every lookup, insert and
 * eviction, and each holder's own monitor guards its bitmap field. A read returns null when no
 * holder exists for the URL. A write creates the holder if it is absent, trims the map, and then
 * sets the bitmap after leaving the cache lock.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;

public final class BitmapCacheWrapper implements UrlBitmapStore {
    /**
     * Shared with other users of the cache; its monitor is the lock for the entries map.
     */
    public final UrlBitmapCache cache;

    public BitmapCacheWrapper(UrlBitmapCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object getBitmap(URL url) {
        BitmapHolder holder = null;
        UrlBitmapCache urlBitmapCache = this.cache;
        synchronized (urlBitmapCache) {
            holder = (BitmapHolder) urlBitmapCache.entries.get(url);
        }
        // A URL that was never stored, or has been evicted, gives null here.
        if (holder != null) {
            synchronized (holder) {
                return holder.bitmap;
            }
        }
        return null;
    }

    @Override
    public final void putBitmap(URL url, Bitmap bitmap) {
        BitmapHolder holder;
        UrlBitmapCache urlBitmapCache = this.cache;
        synchronized (urlBitmapCache) {
            holder = (BitmapHolder) urlBitmapCache.entries.get(url);
            // Only a URL's first store inserts and may evict; storing again for a known URL reuses
            // its holder and leaves the map size unchanged.
            if (holder == null) {
                holder = new BitmapHolder(url);
                urlBitmapCache.entries.put(url, holder);
                // Drop the oldest entries once the cache exceeds its maximum size.
                int excess = urlBitmapCache.entries.size() - urlBitmapCache.maxSize;
                // Example: maxSize 3 with 3 entries, a new URL makes the size 4, so excess is 1
                // and one entry is removed from the front of the map's iteration order.
                if (excess > 0) {
                    Iterator iterator = urlBitmapCache.entries.entrySet().iterator();
                    while (excess > 0 && iterator.hasNext()) {
                        excess--;
                        iterator.next();
                        iterator.remove();
                    }
                }
            }
        }
        // Only the holder lock is held here, so a reader blocks on this one holder and not on the
        // whole cache.
        synchronized (holder) {
            holder.bitmap = bitmap;
        }
    }
}
