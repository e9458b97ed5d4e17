package obnenia.deletedphotos.recover.deleted.message.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * node migration to v3 function:
 *   add the deleteByCleaner column to the media table
 */
class Migration2To3 : Migration(2, 3) {
    /**
     * Existing media rows get 0, so none count as removed by the cleaner.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE media ADD COLUMN deleteByCleaner INTEGER NOT NULL DEFAULT 0")
    }
}
