/*
 * Names the serializer class for an annotated class or type; the default is KSerializer itself.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@MustBeDocumented
public annotation class SerializableWith(val with: KClass<out KSerializer<*>> = KSerializer::class)
