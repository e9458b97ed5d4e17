package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Exceptional completion recorded when a continuation is cancelled; without a cause a
 * [CancellationException] naming the continuation is used.
 */
class ContinuationCancellationException(
    continuation: Continuation<*>?,
    cause: Throwable?,
    handled: Boolean
) : ExceptionalCompletion(cause ?: CancellationException("Continuation $continuation was cancelled normally"), handled) {

    // Updated only through RESUMED_UPDATER.
    @Volatile
    private var _resumed = 0

    /**
     * newUpdater looks up "_resumed" by name at class load, so renaming that field breaks creation
     * of this updater.
     */
    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ContinuationCancellationException> =
            AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellationException::class.java, "_resumed")
    }
}
