/*
 * Suspends a producer until its channel closes, then runs a cleanup block. The check rejects
 * callers whose context job is not this producer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ChannelScope<*>.awaitClose( block: () -> Unit): Unit {
    check(coroutineContext[CoroutineJob.Key] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
