package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * A range of values of type `Char`.
 */
class CharRange(
    start: Char,
    endInclusive: Char)
    : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first

    override val endInclusive: Char get() = last

    override operator fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    /**
     * Checks whether the range is empty.
     *
     * @return `true` if the range is empty.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, e.g. 'b'..'a' equals 'z'..'y'.
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // -1 keeps equal empty ranges hashing alike. For 'a'..'c': 31*97+99 = 3106.
        return if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())
    }

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // an empty range is built when the class loads
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
