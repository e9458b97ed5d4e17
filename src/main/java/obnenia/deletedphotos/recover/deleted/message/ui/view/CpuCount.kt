/*
 * Reads the runtime's available processor count once, when the object is first used.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object CpuCount {
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
