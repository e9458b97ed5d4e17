/*
 * Flow contract whose collect takes the collector and an explicit continuation, and may return any
 * value.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.flow.FlowCollector

interface SuspendFlow2<T> : SuspendFlow<T> {
    override fun collect(collector: FlowCollector<in T>, continuation: Continuation<in UnitValue>): Any?
}
