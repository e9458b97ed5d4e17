/*
 * A linked segment of SEGMENT_SIZE atomic slots; cancelling the waiter at an index stores
 * DONE_SLOT in that slot and then reports the cleaned slot to the segment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSlotSegment(id: Long, prev: SemaphoreSlotSegment?, pointers: Int) : SegmentBase<SemaphoreSlotSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    override val maxSlots: Int get() = SemaphoreConstants.SEGMENT_SIZE

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContextBase) {
        slots.set(index, SemaphoreConstants.DONE_SLOT)
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']'
}
