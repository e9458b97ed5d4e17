/*
 * Handles a ringtone choice for one tracked keyword. It logs the notification switch and the
 * chosen sound to Analytics. Unless nothing changed, it then launches a coroutine on the main
 * dispatcher in the fragment view model's scope. That coroutine passes the view model, the list
 * index, the entity and the new choice to NotifyStateUpdater.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

class KeywordRingtoneListener(
        val fragment: KeywordDetectingFragment,
        val index: Int,
        val entity: TrackingEntity
    ) : NotificationRingtoneDialog.RingtoneSelectListener {
         override fun onRingtoneSelected(
            notify: Boolean,
            ringtone: NotificationRingtoneDialog.Ringtone
        ) {
            if (notify) {
                Analytics.logEvent("keyword_noti_status", "on")
            } else {
                Analytics.logEvent("keyword_noti_status", "off")
            }
            // An empty file name is logged as mute, and the five known sound names map to codes 1
            // to 5. Any other name logs no ring event.
            if (ringtone.fileName == "") {
                Analytics.logEvent("keyword_noti_ring", "mute")
            } else if (ringtone.fileName == "loud_bell") {
                Analytics.logEvent("keyword_noti_ring", "1")
            } else if (ringtone.fileName == "ding_1") {
                Analytics.logEvent("keyword_noti_ring", "2")
            } else if (ringtone.fileName == "ding_2") {
                Analytics.logEvent("keyword_noti_ring", "3")
            } else if (ringtone.fileName == "bubble_1") {
                Analytics.logEvent("keyword_noti_ring", "4")
            } else if (ringtone.fileName == "bubble_2") {
                Analytics.logEvent("keyword_noti_ring", "5")
            }
            val keywordTrackingFragment = fragment
            val keywordViewModel = keywordTrackingFragment.viewModel
            val trackingEntity = entity
            // Notifications stay on with the same ringtone: nothing to update
            if (notify && trackingEntity.notify && (ringtone.fileName.isNotEmpty() && trackingEntity.notificationUriStr.endsWith(ringtone.fileName) || ringtone.fileName.isEmpty() && trackingEntity.notificationUriStr.isEmpty())
            ) {
                return
            }
            // If notifications were off and stay off, nothing is stored. Only a switch on, a
            // switch off or a changed ringtone reaches the update. For example, notify false with
            // entity.notify false skips the update, and notify false with entity.notify true runs
            // it.
            if (notify || trackingEntity.notify) {
                // Launching in viewModelScope ties the update to the view model's lifetime, not to
                // the fragment's.
                keywordViewModel.viewModelScope.launch(Dispatchers.Main) {
                    NotifyStateUpdater(keywordViewModel, index, trackingEntity, notify, ringtone).update()
                }
            }
        }

    }
