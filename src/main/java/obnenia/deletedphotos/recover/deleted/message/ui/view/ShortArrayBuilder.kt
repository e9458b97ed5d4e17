/*
 * Grows a ShortArray buffer that starts out holding the given values; toArray copies its first
 * position values.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilderBase<ShortArray>() {

    var buffer: ShortArray = bufferWithData
    var position: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun toArray(): ShortArray = buffer.copyOf(position)

    override fun ensureCapacity(requestedSize: Int) {
        if (buffer.size < requestedSize) {
            // Grows to double the size or to the requested size, whichever is larger: size 4 asked
            // for 5 becomes 8, and asked for 20 becomes 20.
            buffer = buffer.copyOf(maxOf(buffer.size * 2, requestedSize))
        }
    }

    override fun getSize() = position

}
