package obnenia.deletedphotos.recover.deleted.message.ui.view

class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    /**
     * Disposes the handle on any cancellation, whatever the cause.
     */
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
