/*
 * Caches values in two levels of concurrent maps, first by descriptor and then by Key, where Key
 * uses identity equality; getOrPut stores a computed value only when get finds none.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.ConcurrentHashMap

class ContextualValueCache {
    val cache: MutableMap<SerialDescriptor, MutableMap<Key<*>, Any>> = ConcurrentHashMap(1)

    @Suppress("unchecked_cast") operator fun <T : Any> get(descriptor: SerialDescriptor, key: Key<T>): T? {
        val map = cache[descriptor] ?: return null
        // as? returns null instead of throwing when the stored value is not a T.
        return map[key] as? T
    }

    @Suppress("unchecked_cast") fun <T : Any> getOrPut(descriptor: SerialDescriptor, key: Key<T>, defaultValue: () -> T): T {
        val value = get(descriptor, key)
        if (value != null) return value
        val default = defaultValue()
        cache.getOrPut(descriptor, { ConcurrentHashMap<Key<*>, Any>(1) as MutableMap<Key<*>, Any> })[key] = default as Any
        return default
    }

    class Key<T>
}
