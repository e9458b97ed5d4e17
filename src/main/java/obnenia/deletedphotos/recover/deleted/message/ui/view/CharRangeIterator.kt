/*
 * Walks characters from first toward last by a signed step and stops after returning the element
 * that equals last.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = last.toInt()
    /**
     * The range starts out empty when the step points away from last; for example, 'z' to 'a' with
     * step 1 yields nothing.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Iteration ends only when next hits last exactly, so last must be reachable from first in
        // whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
