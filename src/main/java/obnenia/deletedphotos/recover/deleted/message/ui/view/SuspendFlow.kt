package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Source of values that are delivered to a [FlowCollector].
 */
interface SuspendFlow<T> {
    /**
     * Delivers the values to [collector]; the result may be the suspension marker.
     */
    fun collect(collector: FlowCollector<in T>, continuation: Continuation<in UnitValue>): Any?
}
