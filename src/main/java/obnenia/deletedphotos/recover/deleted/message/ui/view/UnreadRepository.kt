package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

/**
 * Counts the unread deleted files of a media type for the current chat app. Stickers are types 32
 * and 64, the all-media list (512) counts every type; a page the user is looking at counts none.
 */
object UnreadRepository {
    suspend fun getUnreadCount(type: Int, visible: Boolean): UnreadCount = withContext(Dispatchers.IO) {
        if (visible) return@withContext UnreadCount(type, 0)
        val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
        val types = when (type) {
            512 -> intArrayOf(1, 2, 4, 8, 16, 32, 64)
            32, 64 -> intArrayOf(32, 64)
            else -> intArrayOf(type)
        }
        UnreadCount(type, types.sumOf { dao.countUnreadMedia(it, AppConstants.currentAppType) })
    }
}
