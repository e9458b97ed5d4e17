/*
 * Caches bitmaps by URL and keeps at most maxSize of them. When the map grows past that limit, the
 * least recently used entries are dropped. putBitmap adds or updates an entry and then trims the
 * map. getBitmap reads through the same access-ordered map, so each lookup also marks that entry
 * as recently used.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class UrlBitmapCache implements ImageCache {
    // Access-ordered, so iteration starts at the least recently used entry
    public final LinkedHashMap<URL, CachedImage> entries = new LinkedHashMap<URL, CachedImage>(0, 0.75f, true);
    public final int maxSize = 10;

    @Override
    public final void putBitmap(URL url, Bitmap bitmap) {
        CachedImage entry = entries.get(url);
        if (entry == null) {
            entry = new CachedImage(url);
            entries.put(url, entry);
            // Adding an eleventh URL gives an excess of 1, so one entry is removed from the least
            // recent end; the new entry was just put and is the most recent, so it stays.
            int size = entries.size() - maxSize;
            if (size > 0) {
                Iterator it = entries.entrySet().iterator();
                while (size > 0 && it.hasNext()) {
                    size--;
                    it.next();
                    it.remove();
                }
            }
        }
        // For a URL already cached, the get above has already marked it most recent, and only its
        // bitmap changes.
        entry.bitmap = bitmap;
        int overflow = entries.size() - maxSize;
        if (overflow > 0) {
            Iterator it = entries.entrySet().iterator();
            while (overflow > 0 && it.hasNext()) {
                overflow--;
                it.next();
                it.remove();
            }
        }
    }

    @Override
    public final Object getBitmap(URL url) {
        CachedImage entry = entries.get(url);
        if (entry != null) {
            // Also returns null when an entry exists but its bitmap was set to null.
            return entry.bitmap;
        }
        return null;
    }
}
