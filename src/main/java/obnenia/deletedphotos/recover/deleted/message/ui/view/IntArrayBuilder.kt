/*
 * Growable IntArray buffer where size counts the filled slots and toArray copies just those.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class IntArrayBuilder(bufferWithData: IntArray)
    : PrimitiveArrayBuilderBase<IntArray>() {

    @JvmField
    var buffer: IntArray = bufferWithData
    @JvmField
    var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun getSize(): Int = size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity)
            // Doubles when that suffices, otherwise jumps to the request: 10 slots needing 12
            // become 20, while 10 slots needing 25 become 25.
            buffer = buffer.copyOf(if (requiredCapacity < 2 * buffer.size) 2 * buffer.size else requiredCapacity)
    }

    override fun toArray(): IntArray = buffer.copyOf(size)
}
