/*
 * Serializes a BooleanArray as a sequence of Boolean elements that share BooleanSerializer's
 * descriptor. Writing encodes indices 0 until size in order. Reading appends each decoded element
 * to a BooleanArrayBuilder, and empty supplies a zero-length array.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(BooleanSerializer.descriptor),
    KSerializer<BooleanArray> {
    override fun empty(): BooleanArray = kotlin.BooleanArray(0)

    override fun BooleanArray.collectionSize(): kotlin.Int {
        return size
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: BooleanArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeBooleanElement(descriptor, index)
        // Growing before the store keeps buffer[position] in bounds, and the post-increment then
        // moves position to the next free slot.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        return BooleanArrayBuilder(this)
    }

    override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: kotlin.Int) {
        for (index in 0 until size) {
            encoder.encodeBooleanElement(descriptor, index, content[index])
        }
    }

}
