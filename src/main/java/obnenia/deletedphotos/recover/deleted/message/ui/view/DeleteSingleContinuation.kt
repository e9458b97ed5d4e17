package obnenia.deletedphotos.recover.deleted.message.ui.view

import common.DisplayUtils
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StorageViewModel

suspend fun  deleteSingle(viewModel: StorageViewModel, item:MediaItem, itemIndex:Int, groupIndex:Int,  isPhotoOrVideo:Boolean)= viewModel.run {
    withContext(DispatcherHolder.ioDispatcher) {

        // Marked selected before deleteMedia, which gets it as a one-item list.
        item.isSelected = true
        deleteMedia(
            itemIndex, groupIndex,isPhotoOrVideo, DisplayUtils.singleItemList(item), true
        )

    }
    // Posted after withContext returns, so observers see it only once deletion ends. postValue may
    // be called from any thread.
    refreshing.postValue(true)
}
