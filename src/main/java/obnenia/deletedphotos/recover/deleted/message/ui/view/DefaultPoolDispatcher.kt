/*
 * A single shared dispatcher sized from SchedulerConfig, which throws on close and names itself
 * Dispatchers.Default.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object DefaultPoolDispatcher : DefaultDispatcher(
    SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, SchedulerConfig.idleWorkerKeepAliveNs, SchedulerConfig.schedulerName) {
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun limitedParallelism(parallelism: Int): DispatcherBase {
        CoroutineBuilders.checkParallelism(parallelism)
        // After the parallelism check, a limit at or above the core pool size returns this
        // dispatcher unchanged, so with a core size of 4 a request for 8 gives back this; smaller
        // limits get the parent's limited view.
        return if (parallelism >= SchedulerConfig.corePoolSize) this else super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"
}
