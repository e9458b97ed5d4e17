/*
 * Collects by running the ProducerFlow block, which the subclass must also be, against a
 * SafeCollector bound to the current context and released in finally.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : CallbackFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this as ProducerFlow<T>).block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
