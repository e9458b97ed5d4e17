/*
 * Interface for reading a structure element by element, where each typed read takes the
 * structure's descriptor and the element's index, and endStructure receives the same descriptor
 * when reading finishes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public interface StreamDecoder {

    public fun decodeElementIndex(descriptor: TypeDescriptor): Int

    public fun decodeSequentially(): Boolean

    fun <T> decodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    /**
     * Nullable variant of the call above: the deserializer, the previous value and the result may
     * all be null.
     */
    fun <T : Any> decodeNullableSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: Deserializer<T?>,
        previousValue: T?
    ): T?

    public fun decodeBooleanElement(descriptor: TypeDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: TypeDescriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: TypeDescriptor, index: Int): Short

    public fun decodeCharElement(descriptor: TypeDescriptor, index: Int): Char

    public fun decodeIntElement(descriptor: TypeDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: TypeDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: TypeDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: TypeDescriptor, index: Int): Double

    public fun decodeStringElement(descriptor: TypeDescriptor, index: Int): String

    /**
     * Returns a DataDecoder rather than a value, so the caller decodes the inline element's
     * contents through it.
     */
    public fun decodeInlineElement(descriptor: TypeDescriptor, index: Int): DataDecoder

    public fun endStructure(descriptor: TypeDescriptor)

    public fun decodeCollectionSize(descriptor: TypeDescriptor): Int

    public val serializersModule: SerializerRegistry
}
