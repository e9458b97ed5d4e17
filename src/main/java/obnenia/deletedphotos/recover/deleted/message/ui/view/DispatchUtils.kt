package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes [delegate] with the state taken from [task]. When [undispatched] is set, the thread
 * context of the dispatched continuation is installed around the call.
 */
@Suppress("UNCHECKED_CAST")
fun <T> resume(task: DispatchedTask<in T>, delegate: Continuation<in T>, undispatched: Boolean) {
    // The state is taken once and then split into failure or success.
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    if (undispatched) {
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
        // tracked.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // The context is restored here unless an undispatched completion still holds it and
            // reports it must stay.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Runs [block] undispatched inside [coroutine] with its timeout armed and returns the result,
 * or [COROUTINE_SUSPENDED] while it has not completed.
 */
fun <U, T : U> startTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // The timeout is armed before the block starts, so it fires even if the block never suspends.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    // Disposes the timeout handle once the coroutine completes.
    coroutine.invokeOnCompletion(false, true, DisposableOnCompletion(handle))
    val result: Any? = try {
        // Exceptions thrown before the first suspension become CompletedExceptionally, so they
        // pass through makeCompletingOnce like any other result.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // The coroutine is still waiting for children, so the caller suspends.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Anything but the timeout of this very coroutine is rethrown as is
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
        // This coroutine's own timeout hit. The block's exception wins if it failed, otherwise its
        // result is returned.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return unboxState(state)
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative timeout returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            // Kept so the catch below can match the exception to this coroutine by identity.
            coroutine = timeoutCoroutine
            startTimeoutCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout started here turns into a null result
        if (e.coroutine !== coroutine) throw e
        return null
    }
}

/**
 * Only modes 1 and 2 count as cancellable.
 */
val Int.isCancellableMode: Boolean get() =
    this == 1 || this == 2
