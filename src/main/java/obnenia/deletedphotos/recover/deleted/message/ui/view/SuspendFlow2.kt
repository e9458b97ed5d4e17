package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Redeclares collect from SuspendFlow and adds no other members.
 */
interface SuspendFlow2<T> : SuspendFlow<T> {
    override  suspend fun collect(collect: FlowCollector<T>)
}
