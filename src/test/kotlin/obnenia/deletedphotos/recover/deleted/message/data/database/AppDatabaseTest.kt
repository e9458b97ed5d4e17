package obnenia.deletedphotos.recover.deleted.message.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** getDatabase keeps one instance for the process, so rows written here must not reach other tests. */
    @After
    fun emptyTables() {
        val db = AppDatabase.getDatabase(context).openHelper.writableDatabase
        listOf("user", "chat", "media", "tracking", "tracking_record", "keyword_user").forEach { db.execSQL("DELETE FROM `$it`") }
    }

    /** Every table with its columns (name, affinity, not null, default, primary key), in order. */
    private fun schema(db: SupportSQLiteDatabase): Map<String, List<String>> {
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        return tables.associateWith { table ->
            db.query("PRAGMA table_info(`$table`)").use { c ->
                generateSequence {
                    if (!c.moveToNext()) null
                    else listOf(1, 2, 3, 4, 5).joinToString(" ") { c.getString(it) ?: "-" }.replace("VARCHAR", "TEXT")
                }.toList()
            }
        }
    }

    @Test
    fun freshDatabaseAndMigratedVersion1FileHoldTheSameTables() {
        val fresh = AppDatabase.getDatabase(context).openHelper.writableDatabase
        val file = context.getDatabasePath("v1.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE user (userName TEXT NOT NULL, avatarPath TEXT, lastMessage TEXT, lastUpdateTime INTEGER NOT NULL, lastMessageTime INTEGER NOT NULL, unreadCount INTEGER NOT NULL, PRIMARY KEY(userName))")
            execSQL("CREATE TABLE chat (timeStamp INTEGER NOT NULL, userName TEXT, avatarPath TEXT, message TEXT, hasWithdrawn INTEGER NOT NULL, hasRead INTEGER NOT NULL, PRIMARY KEY(timeStamp))")
            execSQL("CREATE TABLE media (id INTEGER NOT NULL, fileName TEXT NOT NULL, absolutePath TEXT, originAbsPath TEXT, fileType INTEGER NOT NULL, duration INTEGER NOT NULL, author TEXT, copied INTEGER NOT NULL, downloadSuc INTEGER NOT NULL, mimeType TEXT, createTime INTEGER NOT NULL, lastModifiedTime INTEGER NOT NULL, fileHashCode INTEGER NOT NULL, length INTEGER NOT NULL, isSent INTEGER NOT NULL, deleted INTEGER NOT NULL, PRIMARY KEY(id))")
            execSQL("INSERT INTO chat VALUES (7, 'Ann', NULL, 'old', 1, 0)")
            version = 1
            close()
        }
        val migrated = Room.databaseBuilder(context, AppDatabase::class.java, "v1.db").allowMainThreadQueries()
            .addMigrations(Migration1To2(), Migration2To3(), Migration3o4(), Migration4To5()).build()
        assertEquals(5, migrated.openHelper.writableDatabase.version)
        assertEquals(schema(fresh), schema(migrated.openHelper.writableDatabase))
        // The old withdrawn, unread message is kept, under app 0.
        assertEquals(listOf("old"), migrated.mediaDao().getWithdrawnUnread("Ann", 0).map { it.message })
        migrated.close()
    }

    @Test
    fun chatRowsRoundTripAndTheQueriesTheJobsRestOn() {
        val db = AppDatabase.getDatabase(context)
        val chats = db.mediaDao()
        for ((ts, showIn, withdrawn, read) in listOf(listOf(1, 1, 0, 1), listOf(2, 2, 1, 0), listOf(3, 3, 1, 0), listOf(4, 1, 1, 1))) {
            chats.insert(ChatEntity(ts.toLong()).apply {
                userName = "Ann"; message = "m$ts"; appType = 1; this.showIn = showIn; hasWithdrawn = withdrawn == 1; hasRead = read == 1
            })
        }
        val back = chats.findByKey(2, "Ann", 1)!!
        assertEquals(listOf("m2", "Ann", "", true, false, 2), listOf(back.message, back.userName, back.tag, back.hasWithdrawn, back.hasRead, back.showIn))
        assertEquals(listOf(1L, 3L, 4L), chats.getVisibleByUser("Ann", 1).map { it.timeStamp }.sorted())
        assertEquals(3L, chats.countVisible("Ann", 1))
        assertEquals(listOf(2L, 3L), chats.getWithdrawnUnread("Ann", 1).map { it.timeStamp }.sorted())

        db.userDao().insertUser(UserEntity("Ann").apply { appType = 1 })
        db.userDao().updateUser(db.userDao().getUser("Ann", 1, "")!!.apply { unreadCount = 3 })
        assertEquals(3, db.userDao().getAllUsers(1).single().unreadCount)

        val trackingId = db.trackingDao().insert(TrackingEntity(0).apply { userName = "Ann"; appType = 1; inTracking = true })
        assertEquals(listOf(trackingId), db.trackingDao().getByUserName("Ann", 1).map { it.id })
        val records = db.trackingRecordDao()
        records.insertAll(listOf(2L, 3L).map { KeywordUserEntity(trackingId, "Ann").apply { chatTimeStamp = it; appType = 1 } })
        records.updateUnreadById(1, false)
        assertEquals(2L, records.countByTrackingIdAndUser(trackingId, "Ann", 1))
        assertEquals(1L, records.countUnreadByTrackingIdAndUser(trackingId, "Ann", 1))
        assertEquals("m3", records.getLastMessage(trackingId, "Ann", 1))
        assertTrue(records.countByChatTimeStamp(2) == 0L)
    }
}
