package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadViewModel

/** The download screen's delete of one file, run in the view model's scope. */
class DeleteImagesCoroutine(
    val viewModel: DownloadViewModel,
    val position: Int,
    val item: MediaItem4,
    val count: Int,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Never suspends: removes the item at position, then calls updateFully with count.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteItem(position, item)
        viewModel.updateFully(count)
    }
}
