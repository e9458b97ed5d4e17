/*
 * Declares a cloneable, cancellable HTTP call that can be executed directly or enqueued with a
 * callback, plus a factory for calls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.IOException

interface HttpCall : Cloneable {
    @Throws(IOException::class)
    fun execute(): Response?

    fun enqueue(responseCallback: Callback)

    fun cancel()

    val isCanceled: Boolean

    fun interface Factory {
        fun newCall(request: Request?): HttpCall?
    }
}
