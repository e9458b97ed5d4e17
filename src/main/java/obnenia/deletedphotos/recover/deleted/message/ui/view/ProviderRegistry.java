/*
 * Process-wide holder of RegisteredProvider instances keyed by string. ConcurrentHashMap lets
 * threads register and look up entries without external locking.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ProviderRegistry {

    /**
     * Maps string keys to {@link RegisteredProvider} instances.
     */
    public static final ConcurrentMap<String, RegisteredProvider> REGISTRY
            = new ConcurrentHashMap<>();
}
