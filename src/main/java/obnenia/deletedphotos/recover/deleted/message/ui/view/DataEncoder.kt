/*
 * Declares a value encoder. Primitives, strings, enums by index and null each go out through a
 * single call. beginStructure and beginCollection return a StreamEncoder for composite content,
 * and encodeInline returns another DataEncoder for an inline value. encodeSerializableValue hands
 * a value to its SerializationStrategy, and serializersModule supplies the serializers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface DataEncoder {
    fun encodeInt(value: Int)

    fun encodeString(value: String)

    val serializersModule: SerializersModule

    fun beginStructure(descriptor: SerialDescriptor): StreamEncoder

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T)

    fun encodeDouble(value: Double)

    fun encodeByte(value: Byte)

    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): StreamEncoder

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeInline(descriptor: SerialDescriptor): DataEncoder

    fun encodeLong(value: Long)

    fun encodeNull()

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeNotNullMark()
}
