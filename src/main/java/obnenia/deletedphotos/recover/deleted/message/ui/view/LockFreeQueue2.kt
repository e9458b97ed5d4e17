/*
 * A bounded ring buffer that producers append to without locks, using CAS on one packed state
 * word, with either one or many consumers. addLast returns FROZEN when the ring cannot take more.
 * allocateNext freezes a queue and links a copy of double capacity through _next. Producers and
 * the single consumer follow that chain to finish any work that raced with the freeze, and
 * IndexMarker placeholders stand for slots that were claimed but not yet written.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// The state packs the head index (bits 0-29), the tail index (bits 30-59) and the frozen and closed flags
class LockFreeQueue2<E>(
    @JvmField val capacity: Int,
    @JvmField val singleConsumer: Boolean
) {
    /**
     * Successor queue. Only the CAS from null in allocateNext sets it, so it never changes once
     * set.
     */
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _state: Long = 0L

    /**
     * Capacity 8 gives mask 7, so index 13 lands in slot 5.
     */
    @JvmField
    val mask: Int = capacity - 1

    @JvmField
    val array: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(capacity)

    init {
        if (!(mask <= MAX_CAPACITY_MASK)) {
            throw IllegalStateException("Check failed.".toString())
        }
        // Passes only for powers of two: 8 and 7 give 0, while 6 and 5 give 4.
        if (!((capacity and mask) == 0)) {
            throw IllegalStateException("Check failed.".toString())
        }
    }

    /**
     * Claims a slot by moving tail with CAS and stores the element afterwards, so readers may see
     * the new tail before the slot is filled.
     */
    fun addLast(element: E): Int {
        while (true) {
            val state = stateUpdater.get(this)
            if ((state and (FROZEN_MASK or CLOSED_MASK)) != 0L) {
                return if ((state and CLOSED_MASK) != 0L) CLOSED else FROZEN
            }
            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            val mask = mask
            // Refuses once capacity minus two elements are stored. With capacity 4, head 0 and
            // tail 2, (2+2)&3 is 0, so a third add returns FROZEN.
            if (((tail + 2) and mask) == (head and mask)) {
                return FROZEN
            }
            // With several consumers, a non-null tail slot belongs to a consumer that has moved
            // head but not yet cleared the slot.
            if (!singleConsumer && array.get(tail and mask) != null) {
                val cap = capacity
                // Large queues that are at most half full retry instead. For example, capacity
                // 1024 holding 400 elements spins until the slot clears.
                if (cap >= 1024 && ((tail - head) and MAX_CAPACITY_MASK) <= (cap shr 1)) {
                    continue
                }
                return FROZEN
            }
            // Indices wrap at 30 bits rather than at capacity, so the same index stays valid under
            // any larger mask.
            val newTail = (tail + 1) and MAX_CAPACITY_MASK
            if (stateUpdater.compareAndSet(
                    this,
                    state,
                    (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT)
                )
            ) {
                array.set(tail and mask, element)
                // A copy made while freezing may hold a placeholder for this slot
                var cur: LockFreeQueue2<E> = this
                // Walks frozen queues down the chain, replacing this index's IndexMarker in each
                // successor, and stops at the first slot that holds anything else.
                while ((stateUpdater.get(cur) and FROZEN_MASK) != 0L) {
                    cur = cur.allocateNext()
                    val next = cur.array.get(cur.mask and tail)
                    if (next is IndexMarker && next.index == tail) {
                        cur.array.set(cur.mask and tail, element)
                    } else {
                        break
                    }
                }
                return OK
            }
        }
    }

    fun close(): Boolean {
        while (true) {
            val state = stateUpdater.get(this)
            if ((state and CLOSED_MASK) != 0L) return true
            if ((state and FROZEN_MASK) != 0L) return false
            if (stateUpdater.compareAndSet(this, state, state or CLOSED_MASK)) return true
        }
    }

    val isEmpty: Boolean
        get() {
            val state = stateUpdater.get(this)
            return ((state and HEAD_MASK) shr HEAD_SHIFT).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
        }

    /**
     * Returns the head element, null when the queue is empty or the head is not yet readable, or
     * REMOVE_FROZEN once the queue is frozen.
     */
    fun removeFirstOrNull(): Any? {
        while (true) {
            val state = stateUpdater.get(this)
            if ((state and FROZEN_MASK) != 0L) return REMOVE_FROZEN
            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val mask = mask
            val headIndex = head and mask
            if ((((state and TAIL_MASK) shr TAIL_SHIFT).toInt() and mask) == headIndex) return null
            val element = array.get(headIndex)
            // A producer has claimed this slot but not stored into it yet. The sole consumer gives
            // up, while other consumers retry.
            if (element == null) {
                if (singleConsumer) return null
                continue
            }
            if (element is IndexMarker) {
                return null
            }
            val newHead = ((head + 1) and MAX_CAPACITY_MASK).toLong() shl HEAD_SHIFT
            if (stateUpdater.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
                array.set(this.mask and head, null)
                return element
            }
            if (singleConsumer) {
                // The only consumer moves the head forward here or in the frozen copies that follow
                var cur: LockFreeQueue2<E> = this
                while (true) {
                    val curState = stateUpdater.get(cur)
                    val curHead = ((curState and HEAD_MASK) shr HEAD_SHIFT).toInt()
                    // Skips a frozen queue by moving to its successor, reusing the same new head.
                    if ((curState and FROZEN_MASK) != 0L) {
                        cur = cur.allocateNext()
                    } else if (stateUpdater.compareAndSet(
                            cur,
                            curState,
                            newHead or (curState and HEAD_MASK.inv())
                        )
                    ) {
                        cur.array.set(cur.mask and curHead, null)
                        return element
                    }
                }
            }
        }
    }

    /**
     * Freezes this queue, then returns its successor, building a double-capacity copy of the
     * head-to-tail range when none exists. Racing callers may each build a copy, but only the
     * first CAS into _next wins, and every caller returns that one.
     */
    fun allocateNext(): LockFreeQueue2<E> {
        var state = 0L
        while (true) {
            state = stateUpdater.get(this)
            if ((state and FROZEN_MASK) != 0L) break
            val frozen = state or FROZEN_MASK
            if (stateUpdater.compareAndSet(this, state, frozen)) {
                state = frozen
                break
            }
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val next = nextUpdater.get(this) as LockFreeQueue2<E>?
            if (next != null) return next
            val copy = LockFreeQueue2<E>(capacity * 2, singleConsumer)
            var index = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            while (true) {
                val mask = mask
                val slot = index and mask
                if (slot == (mask and tail)) break
                // An unwritten slot becomes an IndexMarker, which addLast later overwrites in the
                // copy.
                val element = array.get(slot) ?: IndexMarker(index)
                // Same index, wider mask: with capacity 4, index 5 sits in slot 1 here and in slot
                // 5 in the copy.
                copy.array.set(copy.mask and index, element)
                index++
            }
            // The copy keeps head, tail and any closed bit, but it is not frozen.
            stateUpdater.set(copy, state and FROZEN_MASK.inv())
            nextUpdater.compareAndSet(this, null, copy)
        }
    }

    class IndexMarker(@JvmField val index: Int)

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue2::class.java, Any::class.java, "_next")

        @JvmField
        val stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueue2::class.java, "_state")

        @JvmField
        val REMOVE_FROZEN = SymbolLabel("REMOVE_FROZEN")

        private const val FROZEN_MASK = 0x1000000000000000L
        private const val CLOSED_MASK = 0x2000000000000000L
        private const val HEAD_SHIFT = 0
        private const val HEAD_MASK = 0x3fffffffL
        private const val TAIL_SHIFT = 30
        private const val TAIL_MASK = 0xfffffffc0000000L

        private const val MAX_CAPACITY_MASK = 0x3fffffff

        private const val OK = 0
        private const val FROZEN = 1
        private const val CLOSED = 2
    }
}
