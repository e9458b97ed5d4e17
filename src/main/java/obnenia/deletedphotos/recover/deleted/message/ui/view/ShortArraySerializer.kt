/*
 * Reads and writes ShortArray values element by element through a growable ShortArrayBuilder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object ShortArraySerializer :
    PrimitiveArraySerializerBase<Short, ShortArray, ShortArrayBuilder>(ShortArrayDescriptor),
    DataSerializer<ShortArray> {

    init {
        // Makes sure the element serializer is loaded
        Short.serializer()
    }

    override fun ShortArray.size() = size
    override fun ShortArray.toBuilder() = ShortArrayBuilder(this)
    override fun readElement(
        decoder: StreamDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Grows the buffer if it is full, then appends at position in arrival order; the index
        // only tells the decoder which element to read.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun StreamEncoder.writeContent(content: ShortArray, size: Int) {
        // Writes only the first size elements, each with its index.
        for (index in 0 until size)
            encodeShortElement(descriptor, index, content[index])
    }

    override fun empty() = ShortArray(0)
}
