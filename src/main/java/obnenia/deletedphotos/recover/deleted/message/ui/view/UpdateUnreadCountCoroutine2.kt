package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.sqlite.db.SupportSQLiteStatement
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

class UpdateUnreadCountCoroutine2(private val user: KeywordUser) {
    suspend fun run() {
        val appType: Int = user.appType
        var who = user.userName
        // Removes the app-type suffix from the name: type 1 turns "bob_wa4b" into "bob"; unknown
        // types cut at the last underscore.
        when (appType) {
            0 -> {}
            1 -> who = who.replace("_wa4b", "")
            2 -> who = who.replace("_gbwa", "")
            else -> {
                val idx: Int = who.lastIndexOf("_")
                if (idx != -1) who = who.substring(0, idx)
            }
        }
        var ctx = ObneNiaApplication.getInstance()
        val database = AppDatabase.getDatabase(ctx)
        // Stores the keyword user's unread count inside a transaction
        val keywordUserDao = database.chatDao() as KeywordUserDao3
        // Throws inside a suspending Room transaction, because a blocking transaction of its own
        // is opened below.
        keywordUserDao.database.assertNotSuspendingTransaction()
        val statement: SupportSQLiteStatement = keywordUserDao.updateUnreadCountStatement.acquire()
        statement.bindLong(1, user.unreadKeyWordDetectingMsgCount.toLong())
        statement.bindLong(2, user.id)
        keywordUserDao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            keywordUserDao.database.setTransactionSuccessful()
        } finally {
            keywordUserDao.database.endTransaction()
            // The statement goes back to the shared pool even when the update throws.
            keywordUserDao.updateUnreadCountStatement.release(statement)
        }
        // Runs after the update has committed, outside its transaction.
        val unreadCount: Long = database.trackingRecordDao().countUnreadByTrackingIdAndUser(user.trackingId, who, user.appType)
        database.trackingDao().updateUnreadCount(user.trackingId, unreadCount.toInt())
    }
}
