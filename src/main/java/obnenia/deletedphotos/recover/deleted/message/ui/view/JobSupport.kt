/*
 * Declares a job-like coroutine context element with parent and child links, cancellation,
 * completion handlers, joining and starting.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface JobSupport : CoroutineContext.Element {

    fun attachChild(child: ChildJob): ChildHandle

    fun cancel(cause: CancellationException?)

    fun getCancellationException(): CancellationException

    fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit
    ): DisposableHandle

    fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle

    fun getParent(): JobSupport?

    suspend fun join()

    fun start(): Boolean

    val isActive: Boolean

    /**
     * The companion is the context key, so an instance is found with context[JobSupport].
     */
    companion object Key : CoroutineContext.Key<JobSupport> {
        const val DEFAULT_VALUE = 0
    }
}
