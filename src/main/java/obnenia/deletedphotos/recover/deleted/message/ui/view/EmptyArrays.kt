/*
 * Holds one shared zero-length array of nullable Continuation<Unit> for reuse.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation

object EmptyArrays {
    @JvmField
    val EMPTY_ARRAY: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)
}
