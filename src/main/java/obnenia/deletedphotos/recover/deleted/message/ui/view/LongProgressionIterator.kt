/*
 * Walks a long progression from first to last by step and stops when the current value equals
 * last. For example, first 1, last 5 and step 2 yield 1, 3, 5. An empty range starts exhausted, so
 * nextLong throws NoSuchElementException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.NoSuchElementException

class LongProgressionIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
