/*
 * Function object that ignores the cause it receives and runs callOnCancellation with the stored
 * block, state and context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.CoroutineContext

class ResumeCancelHandler(
    private val block: (Throwable) -> Unit,
    private val state: Any?,
    private val context: CoroutineContext
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        callOnCancellation(block, state, context)
    }

}
