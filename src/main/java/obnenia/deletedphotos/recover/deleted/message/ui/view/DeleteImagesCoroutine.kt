/*
 * Runs a delete step for DownloadViewModel as a coroutine body. It removes the item at the given
 * position, then calls updateFully with the count. create and invoke each build a new instance
 * carrying the same four values. invoke runs that instance's body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadViewModel

@DebugMetadata(
    c = "obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadViewModel\$deleteImages\$1",
    f = "DownloadViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
internal class DeleteImagesCoroutine(
    val viewModel: DownloadViewModel,
    val position: Int,
    val item: MediaItem4,
    val count: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.deleteItem(position, item)
        // updateFully runs only after deleteItem has returned.
        viewModel.updateFully(count)
        // The body has no suspension points, so it always completes in this one call.
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>) =
        DeleteImagesCoroutine(viewModel, position, item, count, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val coroutine = DeleteImagesCoroutine(viewModel, position, item, count, completion as Continuation<Any?>)
        // Any result value would do here, because invokeSuspend never reads its argument.
        return coroutine.invokeSuspend(Result.success(Unit))
    }
}
