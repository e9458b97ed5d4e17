/*
 * Reads and writes DoubleArray values element by element through a growable DoubleArrayBuilder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object DoubleArraySerializer :
    PrimitiveArraySerializerBase<Double, DoubleArray, DoubleArrayBuilder>(DoubleArrayDescriptor),
    DataSerializer<DoubleArray> {
    override fun DoubleArray.size() = size
    override fun DoubleArray.toBuilder() = DoubleArrayBuilder(this)
    override fun readElement(
        decoder: StreamDecoder,
        index: Int,
        builder: DoubleArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeDoubleElement(descriptor, index)
        // Grows the buffer if it is full, then appends at position, so elements are stored in
        // arrival order.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun StreamEncoder.writeContent(content: DoubleArray, size: Int) {
        // Only the first size elements are written, each tagged with its index.
        for (index in 0 until size)
            encodeDoubleElement(descriptor, index, content[index])
    }

    override fun empty() = DoubleArray(0)
}
