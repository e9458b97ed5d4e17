/*
 * Runs the blocking tracking deletion on the IO dispatcher and, only if it finishes without
 * throwing, posts true to the view model's loadingState.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordViewModel

suspend fun deleteTracking(viewModel: KeywordViewModel, trackingEntity: TrackingEntity) {
    withContext(Dispatchers.IO) {
        deleteTrackingWorker(trackingEntity)
    }

    viewModel.loadingState.postValue(true)
}
