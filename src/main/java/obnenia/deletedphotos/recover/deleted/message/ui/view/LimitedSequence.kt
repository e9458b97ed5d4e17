package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Yields the source without its first count items; skipping waits until the first hasNext or next.
 */
class LimitedSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, DroppableSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }

    override fun drop(n: Int): Sequence<T> {
        // Chained drops merge: dropping 3 then 2 skips 5. A negative sum means Int overflow, so it
        // wraps instead.
        val newCount = count + n
        return if (newCount < 0) LimitedSequence(this, n) else LimitedSequence(sequence, newCount)
    }

 }
