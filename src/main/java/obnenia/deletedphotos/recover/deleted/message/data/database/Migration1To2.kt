/*
 * Upgrades the schema from version 1 to 2 by appending columns to the existing media, chat and
 * user tables.
 */
package obnenia.deletedphotos.recover.deleted.message.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * node migration to v2 function:
 *   add columns to the media, chat and user tables
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only allows adding a NOT NULL column when a non-null DEFAULT is given. That
        // default is also what every existing row receives, so old media rows start with unread =
        // 1.
        database.execSQL("ALTER TABLE media ADD COLUMN appType INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE media ADD COLUMN unread INTEGER NOT NULL DEFAULT 1")

        database.execSQL("ALTER TABLE chat ADD COLUMN fromUser VARCHAR NOT NULL DEFAULT \"\"")
        database.execSQL("ALTER TABLE chat ADD COLUMN isGroupConversation INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE chat ADD COLUMN appType INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE user ADD COLUMN isGroup INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE user ADD COLUMN appType INTEGER NOT NULL DEFAULT 0")
        // Existing user rows start with a total message count of 1, not 0.
        database.execSQL("ALTER TABLE user ADD COLUMN totalMsgCount INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE user ADD COLUMN avatarUpdateTime INTEGER NOT NULL DEFAULT 0")
    }
}
