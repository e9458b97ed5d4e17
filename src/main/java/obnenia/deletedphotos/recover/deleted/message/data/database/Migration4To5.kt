package obnenia.deletedphotos.recover.deleted.message.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * node migration to v5 function:
 *   add a tag column to both the user and chat tables
 */
class Migration4To5 : Migration(4, 5) {
    /**
     * Both tables give existing rows an empty tag. The column is NOT NULL, so SQLite needs the
     * default to add it.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN tag VARCHAR NOT NULL DEFAULT \"\"")
        database.execSQL("ALTER TABLE chat ADD COLUMN tag VARCHAR NOT NULL DEFAULT \"\"")
    }
}
