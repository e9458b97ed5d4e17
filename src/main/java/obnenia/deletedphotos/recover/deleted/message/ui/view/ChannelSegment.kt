/*
 * Holds one fixed-size segment of a BufferedChannel's cell storage, keeping each slot's element
 * and state side by side in one atomic array. Senders and receivers reach a slot through getState,
 * casState and retrieveElement. When a waiter is cancelled, onCancellation moves the slot to an
 * interrupted state, drops the element and calls awaitAndRemove. For a cancelled sender,
 * awaitAndRemove first waits until the channel's senders counter has passed this cell and agrees
 * with the packed senders-and-close word, and only then runs tryRemoveSegment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: BufferedChannel<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    /**
     * Slot i keeps its element at 2*i and its state at 2*i+1, so slot 3 uses entries 6 and 7; this
     * is why the array holds twice SEGMENT_SIZE entries.
     */
    val cells = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)

    override val maxSlots: Int
        get() = ChannelConstants.SEGMENT_SIZE

    fun getElement(index: Int) = cells[index * 2] as E
    fun getState(index: Int): Any? = cells[index * 2 + 1]

    fun casState(index: Int, from: Any?, to: Any?): Boolean = cells.compareAndSet(index * 2 + 1, from, to)

    /**
     * Returns the element and clears its entry with lazySet, leaving the state cell untouched.
     */
    fun retrieveElement(index: Int): E {
        return cells[index * 2].also {
            cells.lazySet(index * 2, null)
        } as E
    }

    fun clearElement(index: Int) {
        cells.lazySet(index * 2, null)
    }
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // An index of SEGMENT_SIZE or more marks a cancelled receiver, so SEGMENT_SIZE + 3 maps to
        // slot 3, while a plain 3 is a sender in slot 3.
        val isReceiver = index >= ChannelConstants.SEGMENT_SIZE

        val receivers = if (isReceiver) index - ChannelConstants.SEGMENT_SIZE else index

        // The element is read before the loop because clearElement below wipes the entry while the
        // undelivered-element handler still needs the value.
        val element = getElement(receivers)
        while (true) {
            when (val state = getState(receivers)) {
                is Waiter, is ExpandBufferWaiter -> {
                    // A failed CAS means another thread changed the state first, so the loop
                    // rereads it.
                    if (casState(receivers, state, if (isReceiver) ChannelConstants.INTERRUPTED_RCV else ChannelConstants.INTERRUPTED_SEND)) {
                        clearElement(receivers)
                        awaitAndRemove(receivers, !isReceiver)
                        if (isReceiver) {
                            channel!!.onUndeliveredElement?.let {
                                CommonUtils.callUndeliveredElement(it, element, context)
                            }
                        }
                        return
                    } else {
                        continue
                    }
                }
                ChannelConstants.INTERRUPTED_SEND, ChannelConstants.INTERRUPTED_RCV -> {
                    clearElement(receivers)
                    if (isReceiver) {
                        channel!!.onUndeliveredElement?.let {
                            CommonUtils.callUndeliveredElement(it, element, context)
                        }
                    }
                    return
                }
                // POISONED and DONE_RCV are final states left by other threads, so there is
                // nothing more to do here.
                ChannelConstants.POISONED -> return
                ChannelConstants.DONE_RCV -> return
                // Another party is still moving the slot through these states, so the loop spins
                // until the state settles.
                ChannelConstants.RESUMING_BY_RCV, ChannelConstants.RESUMING_BY_EB -> continue
                ChannelConstants.CHANNEL_CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    fun awaitAndRemove(index: Int, waitExpandBuffer: Boolean) {
        if (waitExpandBuffer) {
            val ch = channel!!

            // This is the cell's number across the whole channel: if SEGMENT_SIZE were 32, segment
            // 2 slot 5 would give 69.
            val curId = id * ChannelConstants.SEGMENT_SIZE + index

            if (!ch.isClosedForSend) {
                // Busy-waits, with an empty body, until the senders counter has moved past this
                // cell.
                while (ch.sendersCounter <= curId) {
                }

                val updater: AtomicLongFieldUpdater<BufferedChannel<*>> = BufferedChannel.sendersAndCloseStatusAtomicRef
                var matched = false
                for (i in 0 until ChannelConstants.MAX_SPIN_CYCLES) {
                    val sCounter = ch.sendersCounter
                    // The mask keeps the low 62 bits of the packed word as the senders count.
                    // Reading sendersCounter both before and after the packed read makes a match
                    // count only if the counter did not change in between.
                    if (sCounter == (updater.get(ch) and 0x3fffffffffffffffL) && sCounter == ch.sendersCounter) {
                        matched = true
                        break
                    }
                }

                // Spinning did not succeed: set the flag bit, wait until the counters match, then clear it.
                if (!matched) {
                    var cur: Long
                    do {
                        cur = updater.get(ch)
                    } while (!updater.compareAndSet(ch, cur, ChannelConstants.packState(cur and 0x3fffffffffffffffL, true)))

                    while (true) {
                        val sCounter = ch.sendersCounter
                        val sendersAndCloseStatusCur = updater.get(ch)
                        val senders = sendersAndCloseStatusCur and 0x3fffffffffffffffL
                        val isClosed = (sendersAndCloseStatusCur and 0x4000000000000000L) != 0L
                        if (sCounter == senders && sCounter == ch.sendersCounter) {
                            var last: Long
                            do {
                                last = updater.get(ch)
                            } while (!updater.compareAndSet(ch, last, ChannelConstants.packState(last and 0x3fffffffffffffffL, false)))
                            break
                        } else if (!isClosed) {
                            // Re-sets the flag on the value just read. A lost CAS is ignored and
                            // the loop tries again.
                            updater.compareAndSet(
                                ch,
                                sendersAndCloseStatusCur,
                                ChannelConstants.packState(senders, true)
                            )
                        }
                    }
                }
            }
        }
        // Runs in every case, including when the channel is already closed for send.
        tryRemoveSegment()
    }
}
