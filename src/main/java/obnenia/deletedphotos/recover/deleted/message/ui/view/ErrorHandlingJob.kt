/*
 * A coroutine whose handleException passes each exception with its context to
 * LibraryFunctions.handleCoroutineException and always returns true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

open class ErrorHandlingJob(parentContext: ExecutionContext, active: Boolean) :
    CoroutineBase<Unit>(parentContext, true, active) {
    override fun handleException(exception: Throwable): Boolean {
        LibraryFunctions.handleCoroutineException(context, exception)
        return true
    }
}
