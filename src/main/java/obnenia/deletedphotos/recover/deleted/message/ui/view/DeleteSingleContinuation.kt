/*
 * Deletes one media item. On the IO dispatcher it marks the item selected and passes it alone to
 * StorageViewModel.deleteMedia.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StorageViewModel

suspend fun  deleteSingle(viewModel: StorageViewModel, item:MediaItem6, itemIndex:Int, groupIndex:Int,  isPhotoOrVideo:Boolean)= viewModel.run {
    withContext(DispatcherHolder.ioDispatcher) {

        item.isSelected = true
        StorageViewModel.deleteMedia(
            viewModel, itemIndex, groupIndex,isPhotoOrVideo, listOf(item), true
        )

    }
    // Runs only after withContext returns, so the refresh comes after the deletion.
    refreshing.postValue(true)
}
