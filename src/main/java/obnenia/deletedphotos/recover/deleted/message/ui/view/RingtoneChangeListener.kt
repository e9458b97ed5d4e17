/*
 * Handles a ringtone choice for one tracked contact. It first logs the notification on or off
 * status and the chosen sound as analytics events. Then it asks the fragment's view model to
 * update the notification, unless the choice matches the saved settings or notifications stay off.
 * The update is launched on the main dispatcher in viewModelScope, so it does not run if the view
 * model is cleared first.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

class RingtoneChangeListener(
    private val fragment: UserTrackingFragment,
    private val position: Int,
    private val trackingEntity: TrackingEntity
) : NotificationRingtoneDialog.RingtoneSelectListener {


    override fun onRingtoneSelected(enabled: Boolean, ringtone: NotificationRingtoneDialog.Ringtone) {
        if (enabled) {
            Analytics.logEvent("contact_noti_status","on")
        }else{
            Analytics.logEvent("contact_noti_status","off")
        }

        // An empty file name logs mute, and the five known names log 1 to 5. Any other name logs
        // no ring event, but the update checks below still run.
        if (ringtone.fileName==""){
            Analytics.logEvent("contact_noti_ring","mute")
        }
        else if (ringtone.fileName=="bubble_1"){
            Analytics.logEvent("contact_noti_ring","1")
        }
        else if (ringtone.fileName=="bubble_2") {
            Analytics.logEvent("contact_noti_ring", "2")
        }
        else if (ringtone.fileName=="ding_1") {
            Analytics.logEvent("contact_noti_ring", "3")
        }else if (ringtone.fileName=="ding_2"){
            Analytics.logEvent("contact_noti_ring","4")
        }else if (ringtone.fileName=="loud_bell") {
            Analytics.logEvent("contact_noti_ring", "5")
        }
        val viewModel = fragment.viewModel
        val entity = trackingEntity
        // Compares names case-sensitively, since ignoreCase is false. For example, a saved
        // bubble_1 and a chosen bubble_1, with notify already true, counts as no change.
        val isSoundEnabledWithNoChange = enabled && entity.notify && ringtone.fileName.length>0 && entity.notificationUriStr.equals(ringtone.fileName,false)
        // The muted counterpart: notify is already true, and both the chosen name and the saved
        // name are empty.
        val isMutedWithNoChange = enabled && entity.notify && ringtone.fileName.isEmpty() && entity.notificationUriStr.isEmpty()

        // Nothing to update when the selection matches the saved settings
        if (isSoundEnabledWithNoChange ||isMutedWithNoChange) {
            return
        }
        // Only update when notifications are turned on now or were on before
        if (enabled || entity.notify) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.updateNotification(position, entity, enabled, ringtone)
            }
        }


    }


}
