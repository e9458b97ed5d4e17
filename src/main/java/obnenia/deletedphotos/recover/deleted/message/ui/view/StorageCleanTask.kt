package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineScope
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StorageViewModel

/** Deletes [item], or every selected item of the list when it is null. */
class StorageCleanTask(
    private val model: StorageViewModel,
    private val mode: Int,
    private val type: Int,
    private val isSent: Boolean,
    private val item: MediaItem6?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.deleteSingleItem(item, mode, type, isSent)
    }
}
