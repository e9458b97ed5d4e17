package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.Closeable
import java.util.concurrent.Executor

/**
 * Subclasses supply the executor; as a Closeable it can be used in use blocks.
 */
abstract class ExecutorDispatcher : DispatcherBase(), Closeable {
    abstract val executor: Executor

    companion object {
        init {
            // Loads the base key and the safe-cast function together with this class
            val baseKey = DispatcherBase.Key
            val safeCast = InstanceFilter.instance
        }
    }
}
