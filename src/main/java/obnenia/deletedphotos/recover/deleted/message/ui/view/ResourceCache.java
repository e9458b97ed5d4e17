/*
 * Shared cache that holds up to 20 CachedResource entries keyed by string. Once it is full, it
 * evicts the least recently used entry.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo({ RestrictTo.Scope.LIBRARY })
public class ResourceCache {
    public static final ResourceCache instance;
    public final LruCache<String, CachedResource> cache;
    
    static {
        instance = new ResourceCache();
    }
    
    // The constructor is public only for tests. Other code uses the static instance.
    @VisibleForTesting
    public ResourceCache() {
        this.cache = new LruCache<String, CachedResource>(20);
    }
}
