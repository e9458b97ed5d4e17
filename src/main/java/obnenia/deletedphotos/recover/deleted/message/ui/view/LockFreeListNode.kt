/*
 * Node of a doubly linked list whose next and prev links are read and changed through atomic field
 * updaters rather than locks. Subclasses report removal through isRemoved. unlink uses that to
 * find the nearest alive neighbour on each side, point the successor's prev back and the
 * predecessor's next forward, and repeat when a neighbour it relied on was removed meanwhile.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeListNode<N : LockFreeListNode<N>>(prev: N?) {
    abstract fun isRemoved(): Boolean
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev


    companion object {
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<LockFreeListNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeListNode::class.java,
                Any::class.java,
                "_next"
            )

        val PREV_UPDATER: AtomicReferenceFieldUpdater<LockFreeListNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeListNode::class.java,
                Any::class.java,
                "_prev"
            )

        @JvmStatic
        fun getNext(node: LockFreeListNode<*>): Any? = NEXT_UPDATER.get(node)

    }

    @Suppress("UNCHECKED_CAST")
    val next: N? get() = getNext(this).let { if(it === ListSymbols.CLOSED) null else it as N? }

    @Suppress("UNCHECKED_CAST","RedundantNullableReturnType")
    public val prev: N?
        get() = PREV_UPDATER.get(this) as N?

    public val isTail get() = next == null


    public fun clearPrev() {
        // lazySet is an ordered write that may become visible to other threads later than a
        // volatile set would.
        PREV_UPDATER.lazySet(this, null)
    }

    @Suppress("UNCHECKED_CAST")
    public fun unlink() {
        // A tail has no successor to relink, so it is left in place.
        if (isTail) return

        // Loops while the chosen successor is a removed node that is not the tail, or while the
        // chosen predecessor has been removed since it was picked.
        do {
            var prev = this.prev
            // Walks back past removed predecessors; null means the walk went past the head.
            while (prev != null && prev.isRemoved()) prev = PREV_UPDATER.get(prev) as N?

            var next = this.next!!
            while (next.isRemoved()) {
                // Skips removed successors but stops on a removed tail, which has no next to move
                // to.
                next = next.next ?: break
            }

            // Point next back to the alive prev, unless its prev link was already cleared
            while (true) {
                val nextPrev = PREV_UPDATER.get(next)
                // Retries until the CAS succeeds; a prev link that is already null stays null
                // instead of being restored.
                if (PREV_UPDATER.compareAndSet(next, nextPrev, if (nextPrev == null) null else prev)) break
            }

            // A null prev means no predecessor is left whose next needs to change.
            if (prev != null) NEXT_UPDATER.set(prev, next)
        } while (next.isRemoved() && !next.isTail || prev != null && prev.isRemoved())
    }
}
