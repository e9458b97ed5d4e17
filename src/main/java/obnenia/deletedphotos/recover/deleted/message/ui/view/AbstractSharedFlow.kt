/*
 * Holds a flow's collector slots, their count and the next slot index.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class AbstractSharedFlow<S : SharedFlowSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null

    @JvmField
    var nCollectors = 0

    @JvmField
    var nextIndex = 0
}
