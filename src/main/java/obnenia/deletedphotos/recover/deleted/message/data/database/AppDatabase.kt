/*
 * Provides the app's single Room database file, wa_recovery_db, which holds the six listed entity
 * tables at schema version 5 and exposes one DAO per accessor. getDatabase builds it lazily under
 * a lock and caches it in a volatile field shared by every caller. It registers four migrations,
 * so an older file is upgraded step by step to version 5.
 */
package obnenia.deletedphotos.recover.deleted.message.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao2
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao3
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUser2
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserDao2
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFile2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity

// 数据库管理器
@Database(
    entities = [
        UserEntity::class,
        ChatEntity::class,
        MediaFile2::class,
        TrackingEntity::class,
        KeywordUserEntity::class,
        KeywordUser2::class
    ],
    exportSchema = false, version = 5
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): ChatDao2
    abstract fun mediaDao(): ChatDao
    abstract fun chatDao(): KeywordUserDao2
    abstract fun trackingDao(): TrackingDao
    abstract fun trackingRecordDao(): ChatDao3
    abstract fun keywordUserDao(): KeywordUserDao

    companion object {
        /**
         * Volatile so that a thread reading a non-null instance sees the fully built database that
         * another thread published.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The outer check skips locking once the database exists. The inner check, inside
            // synchronized, stops two threads that both saw null from each building a database.
            return instance ?: synchronized(this) {
                // allowMainThreadQueries lets DAO calls run on the main thread without Room
                // throwing. The migrations chain 1→2→3→4→5, so a version-1 file runs all four in
                // order.
                instance ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "wa_recovery_db"
                )
                    .allowMainThreadQueries()
                    .addMigrations(
                        Migration1To2(),
                        Migration2To3(),
                        Migration3o4(),
                        Migration4To5()
                    )
                    .build()
                    .also { instance = it }
            }
        }
    }
}
