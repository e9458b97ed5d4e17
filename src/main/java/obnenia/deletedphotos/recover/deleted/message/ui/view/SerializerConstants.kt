/*
 * One shared empty serializer array for callers needing none.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object SerializerConstants {
    @JvmField
    val EMPTY_SERIALIZERS = arrayOf<KSerializer<*>>()
}
