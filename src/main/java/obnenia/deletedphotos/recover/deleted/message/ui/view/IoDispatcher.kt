/*
 * Sends coroutine blocks to the shared scheduler's blocking context, and dispatchYield differs
 * only by passing true. limitedParallelism returns this dispatcher at or above
 * Schedulers.MAX_PARALLELISM, and otherwise the base limited view.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        SchedulerRegistry.shared.scheduler.dispatch(block, Schedulers.BLOCKING_CONTEXT, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        SchedulerRegistry.shared.scheduler.dispatch(block, Schedulers.BLOCKING_CONTEXT, true)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return if (parallelism >= Schedulers.MAX_PARALLELISM) this else super.limitedParallelism(parallelism)
    }
}
