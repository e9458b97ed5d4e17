/*
 * Upgrades the schema from version 3 to 4. It appends keyword-detection and display columns to
 * chat and user, then creates the tracking, tracking_record and keyword_user tables from scratch.
 * Room checks the migrated tables against the entity schema when the database opens, so the column
 * names, types, nullability and primary keys written here must agree with the entity classes.
 */
package obnenia.deletedphotos.recover.deleted.message.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * node migration to v4 function:
 *   add the tracking, tracking_record and keyword_user tables
 *   alter the user and chat tables to add fields
 */
class Migration3o4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing chat rows get showIn 1 and an attach count of 0.
        database.execSQL("ALTER TABLE chat ADD COLUMN showIn INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE chat ADD COLUMN userTrackingRecordAttachCount INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE user ADD COLUMN totalKeyWordDetectingMsgCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE user ADD COLUMN unreadKeyWordDetectingMsgCount INTEGER NOT NULL DEFAULT 0")
        // This column is nullable with no default, so every existing user row gets NULL here.
        database.execSQL("ALTER TABLE user ADD COLUMN latestKeyWordDetectingMsg VARCHAR")

        // New tracking rows default to trackingType -1 and notify 1, while tracking_record below
        // defaults trackingType to 0.
        database.execSQL("CREATE TABLE 'tracking'('id' INTEGER NOT NULL DEFAULT 0, 'trackingType' INTEGER NOT NULL DEFAULT -1" +
                ", 'createTimeStamp' INTEGER NOT NULL DEFAULT 0, 'userName' VARCHAR, 'phoneNumber' VARCHAR" +
                ", 'keyWord' VARCHAR, 'inTracking' INTEGER NOT NULL DEFAULT 0, 'appType' INTEGER NOT NULL DEFAULT 0" +
                ", 'totalUserTrackingMsgCount' INTEGER NOT NULL DEFAULT 0, 'unreadUserTrackingMsgCount' INTEGER NOT NULL DEFAULT 0" +
                ", 'latestTrackingMsg' VARCHAR, 'avatarPath' VARCHAR, 'avatarUpdateTime' INTEGER NOT NULL DEFAULT 0" +
                ", 'notify' INTEGER NOT NULL DEFAULT 1, 'notificationUriStr' VARCHAR NOT NULL DEFAULT \"\", PRIMARY KEY('id'))")

        // unread defaults to 1, so a record inserted without it counts as unread.
        database.execSQL("CREATE TABLE 'tracking_record'('id' INTEGER NOT NULL DEFAULT 0" +
            ", 'trackingId' INTEGER NOT NULL DEFAULT 0, 'userName' VARCHAR NOT NULL DEFAULT \"\"" +
            ", 'chatTimeStamp' INTEGER NOT NULL DEFAULT 0, 'appType' INTEGER NOT NULL DEFAULT 0" +
            ", 'trackingType' INTEGER NOT NULL DEFAULT 0, 'unread' INTEGER NOT NULL DEFAULT 1" +
            ", PRIMARY KEY('id'))")

        // This table uses the same names as most KeywordUser fields, but it has no avatarPath or
        // appType column.
        database.execSQL("CREATE TABLE 'keyword_user'('id' INTEGER NOT NULL DEFAULT 0" +
            ", 'trackingId' INTEGER NOT NULL DEFAULT 0, 'userName' VARCHAR NOT NULL DEFAULT \"\"" +
            ", 'totalKeyWordDetectingMsgCount' INTEGER NOT NULL DEFAULT 0" +
            ", 'unreadKeyWordDetectingMsgCount' INTEGER NOT NULL DEFAULT 0" +
            ", 'latestKeyWordDetectingMsg' VARCHAR, 'latestMsgUpdateTimeStamp' INTEGER NOT NULL DEFAULT 0" +
            ", 'notify' INTEGER NOT NULL DEFAULT 1, 'notificationUriStr' VARCHAR NOT NULL DEFAULT \"\"" +
            ", PRIMARY KEY('id'))")
    }
}
