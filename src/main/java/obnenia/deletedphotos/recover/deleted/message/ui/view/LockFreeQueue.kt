/*
 * A queue that passes every operation to a fixed-capacity LockFreeQueue2 segment held in an atomic
 * field. When a segment reports it is frozen, the caller swaps in that segment's successor with
 * compareAndSet and retries, so no locks are taken.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
open class LockFreeQueue<E: Any>(singleConsumer: Boolean) {

    /**
     * 队列的长度为添加次数与删除次数之差，由当前子队列的状态推算出来。
     */
    val size: Int
        get() {
            val cur = curUpdater.get(this) as LockFreeQueue2<E>
            val state = LockFreeQueue2.stateUpdater.get(cur)
            // Head is held in the low 30 bits and tail in the next 30. Masking the difference
            // keeps the size right after wraparound; for example, head 2^30-3 and tail 2 give 5.
            val head = ((state and 0x3fffffffL) shr 0).toInt()
            val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
            return (tail - head) and 0x3fffffff
        }


    /**
     * 关闭队列。当前子队列被冻结时，用 CAS 换成下一个子队列后重试。
     */
    fun close() {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueue2<E>
            if (cur.close()) return
            // A failed compareAndSet means another thread already replaced the segment, and the
            // loop rereads it.
            curUpdater.compareAndSet(this, cur, cur.allocateNext())
        }
    }

    /**
     * 添加元素
     *
     * 子队列返回 0 表示添加成功，返回 1 表示已冻结（用 CAS 换成下一个子队列后重试），
     * 返回 2 表示已关闭，其他结果直接重试。
     */
    fun addLast(element: E): Boolean {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueue2<E>
            when (cur.addLast(element)) {
                0 -> return true
                1 -> curUpdater.compareAndSet(this, cur, cur.allocateNext())
                2 -> return false
            }
        }
    }

    /**
     * 删除元素
     *
     * 从当前子队列中取出第一个元素；子队列被冻结时，用 CAS 换成下一个子队列后重试。
     */
    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueue2<E>
            val result = cur.removeFirstOrNull()
            if (result !== LockFreeQueue2.REMOVE_FROZEN) return result as E?
            curUpdater.compareAndSet(this, cur, cur.allocateNext())
        }
    }

    companion object {
        /**
         * Binds to the field by its name, so renaming _cur breaks the updater when the class
         * initialises.
         */
        @JvmField
        val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java,
                Any::class.java,
                "_cur"
            )
    }

    /**
     * The first segment holds 8 elements; later segments come from allocateNext.
     */
    @Volatile
    private var _cur: Any = LockFreeQueue2<E>(capacity = 8, singleConsumer = singleConsumer)
}
