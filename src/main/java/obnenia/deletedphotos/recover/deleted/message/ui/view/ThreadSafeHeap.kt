/*
 * Array-backed binary min-heap ordered by compareTo, with the smallest node at index 0. Every node
 * records its heap and its slot, and swap keeps the slot current so that removeAtImpl can delete
 * any node by index. push appends a node and sifts it up; removeAtImpl fills the gap with the last
 * node and sifts that node up or down.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ThreadSafeHeap<T> where T : ThreadSafeHeapNode, T : Comparable<T> {

    @Volatile
    private var _size = 0

    var heap: Array<T?>? = null

    @Suppress("UNCHECKED_CAST")
    public fun push(node: T) {
        // Each pushed node must also be a DelayedEventLoop.DelayedTask, or the cast throws
        // ClassCastException.
        val task = node as DelayedEventLoop.DelayedTask
        task.setHeap(this)
        val current = this.heap
        // Capacity starts at 4 and doubles when the array is full: with size 4 in a 4-slot array,
        // copyOf(8) gives 8 slots.
        val heap: Array<T?> = if (current == null) {
            (arrayOfNulls<ThreadSafeHeapNode>(4) as Array<T?>).also { this.heap = it }
        } else if (size() >= current.size) {
            current.copyOf(size() * 2).also { this.heap = it }
        } else current
        val i = size()
        SIZE_UPDATER.set(this, i + 1)
        heap[i] = node
        task.index = i
        siftUp(i)
    }

    /**
     * Returns the minimum node, or null while no array exists or after the last node was removed
     * and its slot cleared.
     */
    public fun peek(): T? = heap?.get(0)

    public fun size() = SIZE_UPDATER.get(this)

    public fun removeAtImpl(index: Int): T {
        val heap = this.heap!!
        SIZE_UPDATER.set(this, size() - 1)
        if (index < size()) {
            swap(index, size())
            // For example, index 5 has parent (5-1)/2 = 2.
            val parentIndex = (index - 1) / 2
            // A moved node that is smaller than its parent goes up; otherwise the loop below sinks
            // it toward its smaller child.
            if (index > 0 && heap[index]!! < heap[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                var idx = index
                while (true) {
                    // The children of idx sit at 2·idx+1 and 2·idx+2; for idx 1 these are 3 and 4.
                    val leftChildIndex = 2 * idx + 1
                    if (leftChildIndex >= size()) break
                    val rightChildIndex = leftChildIndex + 1
                    val minChildIndex = if (rightChildIndex < size() &&
                        heap[rightChildIndex]!! < heap[leftChildIndex]!!) rightChildIndex else leftChildIndex
                    if (heap[idx]!! <= heap[minChildIndex]!!) break
                    swap(idx, minChildIndex)
                    idx = minChildIndex
                }
            }
        }
        // After the swap, the removed node sits in the old last slot, so it is detached from the
        // heap, marked with index -1 and cleared from the array.
        val result = heap[size()]!!
        result.setHeap(null)
        result.setIndex(-1)
        heap[size()] = null
        return result
    }

    fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            val heap = this.heap!!
            val parentIndex = (index - 1) / 2
            // Stops once the parent is no larger than the child, which keeps the min-heap order.
            if (heap[parentIndex]!! <= heap[index]!!) return
            swap(index, parentIndex)
            index = parentIndex
        }
    }

    /**
     * Also updates the index stored in each node, which removeAtImpl depends on.
     */
    fun swap(i: Int, j: Int) {
        val heap = this.heap!!
        val iNode = heap[j]!!
        val jNode = heap[i]!!
        heap[i] = iNode
        heap[j] = jNode
        iNode.setIndex(i)
        jNode.setIndex(j)
    }

  companion object {
        /**
         * Reads and writes of the count go through this updater on the volatile _size field.
         */
        val SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap::class.java, "_size")
    }
}
