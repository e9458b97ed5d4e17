/*
 * Runs a suspending producer block against a scope and rejects blocks that return without the
 * required closing call; the check can only happen after the block has completely finished.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Channel flow builder that checks, once its block returns, that the block ended with [awaitClose].
 */
class CallbackFlowBuilder<T>(
    @JvmField val block: suspend fd3<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : md3<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: fd3<T>) {
        block(scope)
        // The scope's v() result decides the outcome: false turns into an IllegalStateException
        // with guidance text, true lets collection end normally.
        if (!scope.v())
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
    }

}
