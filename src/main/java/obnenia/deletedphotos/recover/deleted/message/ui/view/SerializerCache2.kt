/*
 * Caches serializers lazily across threads, keyed by NavigationEntry lists.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.ConcurrentHashMap

class SerializerCache2<T> {
    val cache = ConcurrentHashMap<List<NavigationEntry>, Lazy<KSerializer<T>>>()
}
