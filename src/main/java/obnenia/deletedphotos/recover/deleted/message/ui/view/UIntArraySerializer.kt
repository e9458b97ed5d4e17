/*
 * Serializes a UIntArray as ints, one inline element per index, and reads them back into a
 * growable builder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * [UIntArray] 的序列化器
 */
object UIntArraySerializer : PrimitiveArraySerializerBase<UInt, UIntArray, UIntArrayBuilder>(UIntSerializer), KSerializer<UIntArray> {

    override fun UIntArray.collectionSize() = size

    override fun readElement(
        decoder: StreamDecoder,
        index: Int,
        builder: UIntArrayBuilder,
        checkIndex: Boolean) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeInt()
        builder.ensureCapacity()
        // Capacity is ensured before writing at position, which then advances by one. toInt and
        // toUInt keep the bits, so -1 reads back as 4294967295.
        builder.buffer[builder.position++] = element.toUInt()
    }

    override fun UIntArray.toBuilder(): UIntArrayBuilder = UIntArrayBuilder(this)
    override fun empty(): UIntArray = UIntArray(0)
    override fun writeContent(encoder: StreamEncoder, content: UIntArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeInlineElement(descriptor, index).encodeInt(content[index].toInt())
        }
    }
}
