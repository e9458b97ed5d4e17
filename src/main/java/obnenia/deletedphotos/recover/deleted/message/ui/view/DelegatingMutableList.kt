/*
 * Presents a mutable list view over delegate without copying it. Element and position indices go
 * through ListUtils before reaching delegate, and writes go straight into delegate. The inner
 * iterator walks delegate backwards, swapping next with previous and hasNext with hasPrevious.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

internal class DelegatingMutableList<T>(
    val delegate: MutableList<T>
) : AbstractMutableList<T>() {
    inner class DelegatingListIterator(
        index: Int
    ) :
        MutableListIterator<T> {
        /**
         * The view's starting position is converted to a delegate cursor position through
         * ListUtils.
         */
        private val iterator: MutableListIterator<T> =
            delegate.listIterator(ListUtils.reversePositionIndex(this@DelegatingMutableList, index))

        override fun add(element: T) {
            // Delegate add leaves its cursor after the new element, and previous() steps back over
            // it. The view's next() then returns what it would have returned before, and its
            // previous() returns the new element, as ListIterator requires.
            iterator.add(element)
            iterator.previous()
        }

        override fun hasNext(): Boolean {
            return iterator.hasPrevious()
        }

        override fun hasPrevious(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): T {
            return iterator.previous()
        }

        override fun nextIndex(): Int {
            // Example: with size 5 and the delegate's previousIndex at 2, nextIndex is 5 - 1 - 2 =
            // 2.
            return ListUtils.sizeOf(this@DelegatingMutableList) - 1 - iterator.previousIndex()
        }

        override fun previous(): T {
            return iterator.next()
        }

        override fun previousIndex(): Int {
            return ListUtils.sizeOf(this@DelegatingMutableList) - 1 - iterator.nextIndex()
        }

        /**
         * remove and set act on the last returned element, which is the same element in both
         * directions, so they pass through unchanged.
         */
        override fun remove() {
            iterator.remove()
        }

        override fun set(element: T) {
            iterator.set(element)
        }
    }

    override val size: Int
        get() = delegate.size

    override fun get(index: Int): T {
        return delegate[ListUtils.reverseElementIndex(this, index)]
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(ListUtils.reverseElementIndex(this, index), element)
    }

    override fun add(index: Int, element: T) {
        delegate.add(ListUtils.reversePositionIndex(this, index), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(ListUtils.reverseElementIndex(this, index))
    }

    override fun clear() {
        delegate.clear()
    }

    override fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return DelegatingListIterator(index)
    }
}
