/*
 * Serializes CharArray one char element at a time: encodeContent writes indices 0 until size, and
 * decodeInto reads the char at an index and appends it to a CharArrayBuilder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public object CharArraySerializer : PrimitiveArraySerializerBase<Char, CharArray, CharArrayBuilder>(CharSerializer),
    KSerializer<CharArray> {
    override fun CharArray.collectionSize(): Int = size
    override fun decodeInto(decoder: StreamDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        val c = decoder.decodeCharElement(descriptor, index)
        // grow by one slot, then append
        builder.ensureCapacity()
        // The post-increment stores the char at the old size, then counts it.
        builder.buffer[builder.size++] = c
    }
    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)
    override fun encodeContent(encoder: StreamEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) encoder.encodeCharElement(descriptor, i, content[i])
    }
    override fun emptyArray(): CharArray = CharArray(0)
}
