/*
 * Dispatches coroutine blocks onto a single CoroutineScheduler built from the given pool sizes,
 * keep-alive time and name, ignoring the coroutine context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.Executor

open class DefaultDispatcher(
    val corePoolSize: Int,
    val maxPoolSize: Int,
    val idleWorkerKeepAliveNs: Long,
    val schedulerName: String
) : ExecutorDispatcher() {
    @JvmField
    var executor: CoroutineScheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun getExecutor(): Executor = executor

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Differs from dispatch only by passing fair = true to the scheduler.
        executor.dispatch(block, fair = true)
    }
}
