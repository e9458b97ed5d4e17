/*
 * Saves a tracking entry's notify flag, and its sound URI when switching on, to the tracking table
 * on the IO dispatcher. It then reports the position to the view model's listener on the caller's
 * context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.TrackingViewModel

suspend fun TrackingViewModel.changeNotifyState(
    position: Int,
    trackingEntity: TrackingEntity,
    notify: Boolean,
    ringtone: NotificationRingtoneDialog.Ringtone
) {
    withContext(Dispatchers.IO) {
        trackingEntity.notify = notify
        // Turning notify off leaves the stored URI as it is.
        if (notify) {
            trackingEntity.notificationUriStr =
                if (ringtone.fileName.isEmpty()) {
                    ""
                } else {
                    StringUtils
                        .createBuilder("android.resource://")
                        .append(ObneNiaApplication.getInstance().packageName)
                        .append("/raw/")
                        .append(ringtone.fileName)
                        .toString()
                }
        }

        AppDatabase
            .getDatabase(ObneNiaApplication.getInstance())
            .trackingDao()
            .update(trackingEntity)
    }
    listener?.onItemStateChanged(position, trackingEntity)
}
