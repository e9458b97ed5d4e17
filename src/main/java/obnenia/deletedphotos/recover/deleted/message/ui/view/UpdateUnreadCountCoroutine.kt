package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import kotlin.coroutines.Continuation

/**
 * Run when a scan of media type [type] found files while the media tab is not open: counts the unread
 * media of the app type shown and puts the count on the media tab.
 */
class UpdateUnreadCountCoroutine(
    val type: Int,
    val activity: MainActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val db = AppDatabase.getDatabase(activity).openHelper.readableDatabase
        val count = db.query(
            "SELECT COUNT(*) FROM media WHERE unread = 1 AND appType = ?",
            arrayOf<Any>(AppConstants.currentAppType)
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing) {
                activity.binding.rbMedia.showUnreadCount(count)
            }
        }
    }
}
