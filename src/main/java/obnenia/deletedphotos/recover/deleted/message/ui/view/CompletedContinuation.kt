package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Holds a resumed result together with optional cancellation hooks and cause.
 */
data class CompletedContinuation(
    @JvmField
    val result: Any?,
    @JvmField
    val cancelHandler: CancelHandler? = null,
    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField
    val idempotentResume: Any? = null,
    @JvmField
    val cancelCause: Throwable? = null
)
