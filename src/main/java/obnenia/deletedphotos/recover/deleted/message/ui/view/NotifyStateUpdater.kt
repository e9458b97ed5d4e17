/*
 * Saves a tracking entry's notification setting on the IO dispatcher, then tells the view model's
 * listener, if any, which position changed. When notification is on, a named ringtone file becomes
 * an android.resource URI under the app package's raw folder, and no file name gives an empty
 * string. When it is off, the stored URI is left unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordViewModel

class NotifyStateUpdater(
    private val viewModel: KeywordViewModel,
    private val position: Int,
    private val entity: TrackingEntity,
    private val notify: Boolean,
    private val notifyState: NotificationRingtoneDialog.Ringtone
) {
    suspend fun update() {
        withContext(Dispatchers.IO) {
            entity.notify = notify
            if (notify && notify) {
                entity.notificationUriStr = if (notifyState.fileName.length == 0) {
                    ""
                } else {
                    "android.resource://" + ObneNiaApplication.getInstance().packageName + "/raw/" + notifyState.fileName
                }
            }
            AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                .trackingDao().update(entity)
        }
        viewModel.listener?.onItemStateChanged(position, entity)
    }
}
