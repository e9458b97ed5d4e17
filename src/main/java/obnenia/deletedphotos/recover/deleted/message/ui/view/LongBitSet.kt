/*
 * Tracks one bit per descriptor element, the first 64 in bits and the rest in words; positions
 * beyond the element count start as set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

private const val SHORT_BIT_SIZE = Long.SIZE_BITS

class LongBitSet(
    val descriptor: SerialDescriptor,
    readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean
) {

    val readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean = readIfAbsent

    var bits: Long
    val words: LongArray

    init {
        val nBits = descriptor.elementsCount
        if (nBits <= SHORT_BIT_SIZE) {
            // Bits above the element count are pre-set so they count as already read
            bits = if (nBits != SHORT_BIT_SIZE) 0L.inv() shl nBits else 0L
            words = EMPTY_WORDS
        } else {
            bits = 0L
            // For 70 elements, (70-1) ushr 6 gives one word; shl uses the count modulo 64, so only
            // that word's low 6 bits stay clear.
            words = LongArray(((nBits - 1) ushr 6)).apply {
                if (nBits and 0x3f != 0) {
                    this[lastIndex] = 0L.inv() shl nBits
                }
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY_WORDS = LongArray(0)
    }
}
