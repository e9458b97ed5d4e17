/*
 * Extends AbsTrackingViewModel with a guide flag read once from preferences and a suspend call
 * that forwards a notification change for one tracked entry.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationRingtoneDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.changeNotifyState

class TrackingViewModel : AbsTrackingViewModel() {
    /**
     * Read when the view model is built and true when the key is unset; assigning this property
     * does not write it back.
     */
    var showUserTrackingGuide = AppUtils.getBoolean(
        ObneNiaApplication.getInstance(),
        "PREF_SHOW_USER_TRACKING_GUIDE",
        true
    )

    /**
     * Passes all four arguments unchanged to changeNotifyState.
     */
    suspend fun updateNotification(position: Int, trackingEntity: TrackingEntity, notify: Boolean, ringtone: NotificationRingtoneDialog.Ringtone) {
        changeNotifyState(position, trackingEntity, notify, ringtone)
    }
}
