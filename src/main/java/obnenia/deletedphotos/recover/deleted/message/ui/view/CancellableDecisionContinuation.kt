/*
 * Passes a finished scoped coroutine's result on to the waiting continuation, but only when the
 * caller has already suspended. The shared `_decision` field is changed only by compare-and-set.
 * This settles whether the caller suspended first or the result arrived first, even when both
 * happen at once on different threads.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import support.CoroutineSupport

/**
 * Scoped coroutine that dispatches its result to the caller's continuation unless it
 * completes before the caller has suspended.
 */
class CancellableDecisionContinuation<T>(
        context: CoroutineContextBase,
        continuation: Continuation<in T>
) : ScopedCoroutine<T>(context, continuation) {

    companion object {
        @JvmField
        val DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableDecisionContinuation::class.java, "_decision")
    }

    // 0 - undecided, 1 - caller suspended, 2 - resumed before the caller suspended
    @Volatile
    private var _decision = 0

    /**
     * If the state is 0, a compare-and-set to 2 records that the result came first, and the method
     * returns without dispatching. If the state is 1, the caller has suspended, so the value is
     * sent on. A state already at 2 means a second resume, which throws.
     */
    override fun afterResume(value: Any?) {
        val updater = DECISION_UPDATER
        var resumedFirst: Boolean
        while (true) {
            val decision = updater.get(this)
            resumedFirst = false
            if (decision != 0) {
                if (decision != 1) {
                    throw IllegalStateException("Already resumed".toString())
                }
                break
            }
            // If the compare-and-set fails, the state changed between reading and swapping it, so
            // the loop reads the state again.
            if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                resumedFirst = true
                break
            }
        }
        if (resumedFirst) {
            return
        }
        DispatchedResume.resumeCancellableWith(
            CoroutineSupport.intercepted(continuation),
            CoroutineBuilders.recoverResult(value, continuation),
            null,
            2
        )
    }

    /**
     * Completion is handled the same way as a resume.
     */
    override fun afterCompletion(value: Any?) {
        afterResume(value)
    }
}
