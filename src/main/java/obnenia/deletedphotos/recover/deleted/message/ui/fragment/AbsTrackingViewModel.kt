package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants

/**
 * The `tracking` rows of one type (0 contacts, 1 keywords) of the current chat app: loads them
 * into trackingStats, switches a row's tracking on/off and its notification; loadingState true
 * asks the page to load again (after a delete).
 */
abstract class AbsTrackingViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val trackingStats = MutableLiveData<List<TrackingEntity>>()

    /** The page; setting it also hands this view model to the page for its row actions. */
    var listener: AbsTrackingFragment<*>? = null
        set(value) {
            field = value
            value?.trackingViewModel = this
        }

    fun queryAllTracking(trackingType: Int) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                    .getByTypeAndAppType(trackingType, AppConstants.currentAppType)
            }
            trackingStats.value = list
        }
    }

    fun switchTracking(position: Int, trackingEntity: TrackingEntity) {
        viewModelScope.launch {
            trackingEntity.inTracking = !trackingEntity.inTracking
            withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao().update(trackingEntity)
            }
            listener?.onTrackingStatusChanged(position, trackingEntity)
        }
    }
}
