/*
 * Serializes a LongArray as a collection of Long elements. writeContent encodes each of the first
 * size values by index, and readElement decodes one element and appends it to a LongArrayBuilder,
 * growing the builder first.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class LongArraySerializer : PrimitiveArraySerializerBase<LongArray, Long, LongArrayBuilder>(
    run {
        Long.serializer()
        LongSerializer
    }), ValueSerializer<LongArray> {

    override fun empty() = LongArray(0)

    override fun LongArray.toBuilder() = LongArrayBuilder(this)

    override fun readElement(decoder: StreamDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeLongElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun LongArray.collectionSize() = size

    override fun writeContent(encoder: StreamEncoder, content: LongArray, size: Int) {
        for (i in 0 until size) encoder.encodeLongElement(descriptor, i, content[i])
    }

    companion object {
        @JvmField
        val INSTANCE = LongArraySerializer()
    }

}
