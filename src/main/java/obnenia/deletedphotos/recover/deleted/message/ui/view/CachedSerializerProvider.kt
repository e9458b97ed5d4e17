/*
 * Memoizes compute per class and type-argument list. The first call for a pair runs it, and later
 * calls return the stored Result, even a caught failure, without running it again.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.reflect.KClass
import kotlin.reflect.KType

class CachedSerializerProvider<T : Any>(private val compute: (KClass<Any>, List<KType>) -> yg3<T>) : TypeArgsCaller<T> {

    private val cache = ClassValueCache()

    override fun call(key: KClass<Any>, types: List<KType>): Result<yg3<T>> {
        return cache.get(key.java).cache.getOrPut(types) {
            runCatching { compute(key, types) }
        }
    }
}
