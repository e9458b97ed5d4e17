/*
 * Wraps an enum values array as a read-only list. It answers contains and indexOf with a single
 * lookup at the element's ordinal instead of scanning.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.Serializable

class EnumEntries<T : Enum<T>>(val entries: Array<T>) :
    AbstractList<T>(), EnumEntriesContract, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Check by identity
        val ordinal = element.ordinal
        // The identity check rejects an ordinal outside the array, or a slot holding a different
        // constant.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index in 0 until length) return entries[index]
        throw IndexOutOfBoundsException("index: $index, size: $length")
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Only the ordinal slot is ever checked, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
