package obnenia.deletedphotos.recover.deleted.message.ui.view

interface MutableStateHolder<T> : ReadableState<T>, SuspendFlow2, FlowCollector {
    var value: T
    /**
     * Writes update only when the current value equals expect; returns whether it did.
     */
    fun compareAndSet(expect: T, update: T): Boolean
}
