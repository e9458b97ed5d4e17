/*
 * Holds four serializer lookups: one for classes and one for parameterized types, each in a plain
 * and a nullable form. CacheConfig.usePrimaryCache, read once when the object initializes, picks
 * the primary or fallback cache implementation for all four alike. Each cache wraps a factory
 * object that finds or constructs the serializer, and the nullable factories wrap that result with
 * makeNullable.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.reflect.KType

internal object SerializerCache {
    val ANY: SerializerLookup<out Any> =
        if (CacheConfig.usePrimaryCache) PrimarySerializerCache(ClassSerializerFactory)
        else FallbackSerializerCache(ClassSerializerFactory)
    val NULLABLE_ANY: SerializerLookup<Any?> =
        if (CacheConfig.usePrimaryCache) PrimarySerializerCache(NullableClassSerializerFactory)
        else FallbackSerializerCache(NullableClassSerializerFactory)
    val STAR_TYPE: TypeArgsCaller<out Any> =
        if (CacheConfig.usePrimaryCache) PrimaryParametrizedCache(TypeSerializerFactory)
        else FallbackParametrizedCache(TypeSerializerFactory)
    val NULLABLE_STAR_TYPE: TypeArgsCaller<Any?> =
        if (CacheConfig.usePrimaryCache) PrimaryParametrizedCache(NullableTypeSerializerFactory)
        else FallbackParametrizedCache(NullableTypeSerializerFactory)

    private object ClassSerializerFactory : Function1<kotlin.reflect.KClass<Any>, KSerializer<*>?> {
        override fun invoke(kClass: kotlin.reflect.KClass<Any>): KSerializer<*>? = kClass.findSerializer()
    }

    private object NullableClassSerializerFactory : Function1<kotlin.reflect.KClass<Any>, KSerializer<*>?> {
        override fun invoke(kClass: kotlin.reflect.KClass<Any>): KSerializer<*>? {
            val plainSerializer = kClass.findSerializer()
            // A class with no serializer yields null rather than a nullable wrapper, so this cache
            // reports the same miss as the plain one.
            return if (plainSerializer != null) plainSerializer.makeNullable() else null
        }
    }

    private object TypeSerializerFactory : Function2<kotlin.reflect.KClass<Any>, List<KType>, KSerializer<*>?> {
        override fun invoke(kClass: kotlin.reflect.KClass<Any>, types: List<KType>): KSerializer<*>? {
            // Serializers for the type arguments are resolved against emptyModule, with true as
            // the third argument. A null list throws NullPointerException here.
            val serializersList = serializersForTypes(emptyModule, types, true)!!
            return kClass.constructSerializer(types, serializersList)
        }
    }

    private object NullableTypeSerializerFactory : Function2<kotlin.reflect.KClass<Any>, List<KType>, KSerializer<*>?> {
        override fun invoke(kClass: kotlin.reflect.KClass<Any>, types: List<KType>): KSerializer<*>? {
            val serializersList = serializersForTypes(emptyModule, types, true)!!
            // constructSerializer receives both the argument types and their serializers, and a
            // null result passes through unchanged.
            val plainSerializer = kClass.constructSerializer(types, serializersList)
            return if (plainSerializer != null) plainSerializer.makeNullable() else null
        }
    }
}
