/*
 * Accumulates floats in a growable buffer. position counts the written slots and starts at the
 * given array's length.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Internal builder for [FloatArray].
 */
internal class FloatArrayBuilder(
    internal var buffer: FloatArray
) : PrimitiveArrayBuilder<FloatArray>() {

    internal var position: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth at least doubles the buffer: a size of 10 asked for 11 becomes copyOf(20).
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun build(): FloatArray = buffer.copyOf(position)

    override fun size(): Int = position
}
