package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

class CheckUnreadEntityJob(private val entities: List<MediaItem2>) {

    fun checkUnreadEntities() {
        entities.forEach { item ->
            when (item) {
                is MediaBean -> {
                    // Only unread MediaBean items reach the DAO; other MediaItem2 types and
                    // already-read items are skipped, so running again writes nothing new.
                    if (item.file.unread) {
                        item.file.unread = false
                        val chatDao = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                        chatDao.markRead(item.file)
                    }
                }
            }
        }
    }

}
