/*
 * Wraps a RemovalReason as a value whose text form is Removed[reason].
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

internal class RemovedState(@JvmField val state: RemovalReason) {
    override fun toString(): String = Strings.newBuilder("Removed[").append(state).append(']').toString()
}
