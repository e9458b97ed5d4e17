/*
 * Room data access for the keyword_user table. The constructor prepares an insert adapter, a
 * delete adapter, an update adapter and four reusable SQL statements, all tied to one
 * RoomDatabase. Each write method first asserts it is not inside a suspending transaction, then
 * binds its arguments. It runs the statement between beginTransaction and endTransaction, so the
 * change commits only when no exception is thrown, and returns a row id or an affected-row count.
 * Shared statements are acquired for each call and released in finally, after the transaction
 * ends. The query method maps the first matching row back into a KeywordUser2, or returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeywordUserDao3 implements KeywordUserDao2 {
    /**
     * Every adapter and statement below is built against this same database, and each method opens
     * its transactions on it.
     */
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<KeywordUser2> deleteAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final EntityInsertionAdapter<KeywordUser2> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<KeywordUser2> updateAdapter;
    public final SharedSQLiteStatement updateCountsStatement;
    public final SharedSQLiteStatement updateNotifyStatement;
    public final SharedSQLiteStatement updateUnreadCountStatement;

    public KeywordUserDao3(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds nine entity fields by position. Bind indices 1 to 9 must stay in the same order as
        // the column list in createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<KeywordUser2>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, KeywordUser2 keywordUser2) {
                KeywordUser2 keywordUser22 = keywordUser2;
                supportSQLiteStatement.bindLong(1, keywordUser22.a);
                String str = keywordUser22.b;
                // A null string is bound as SQL NULL, because bindString does not accept null.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                supportSQLiteStatement.bindLong(3, keywordUser22.c);
                supportSQLiteStatement.bindLong(4, keywordUser22.d);
                supportSQLiteStatement.bindLong(5, keywordUser22.e);
                String str2 = keywordUser22.f;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                }
                supportSQLiteStatement.bindLong(7, keywordUser22.g);
                // The boolean is stored as 1 or 0, and findByTrackingIdAndUserName reads any
                // nonzero value back as true.
                supportSQLiteStatement.bindLong(8, keywordUser22.h ? 1L : 0L);
                String str3 = keywordUser22.i;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str3);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE deletes any existing row that clashes on a unique or primary key
                // before inserting. nullif(?, 0) turns an id of 0 into NULL, so an entity with id
                // 0 is written with a NULL id, while any other id is written as given.
                return "INSERT OR REPLACE INTO `keyword_user` (`trackingId`,`userName`,`id`,`totalKeyWordDetectingMsgCount`,`unreadKeyWordDetectingMsgCount`,`latestKeyWordDetectingMsg`,`latestMsgUpdateTimeStamp`,`notify`,`notificationUriStr`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KeywordUser2>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, KeywordUser2 keywordUser2) {
                // Only the id is bound, so deletion matches on id alone and ignores every other
                // field.
                supportSQLiteStatement.bindLong(1, keywordUser2.c);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `keyword_user` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KeywordUser2>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, KeywordUser2 keywordUser2) {
                KeywordUser2 keywordUser22 = keywordUser2;
                supportSQLiteStatement.bindLong(1, keywordUser22.a);
                String str = keywordUser22.b;
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                supportSQLiteStatement.bindLong(3, keywordUser22.c);
                supportSQLiteStatement.bindLong(4, keywordUser22.d);
                supportSQLiteStatement.bindLong(5, keywordUser22.e);
                String str2 = keywordUser22.f;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                }
                supportSQLiteStatement.bindLong(7, keywordUser22.g);
                supportSQLiteStatement.bindLong(8, keywordUser22.h ? 1L : 0L);
                String str3 = keywordUser22.i;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str3);
                }
                // The tenth parameter fills the WHERE id = ? clause from the same id as parameter
                // 3, so the row is found by its own current id.
                supportSQLiteStatement.bindLong(10, keywordUser22.c);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes,
                // and the failure surfaces as an exception from handle.
                return "UPDATE OR ABORT `keyword_user` SET `trackingId` = ?,`userName` = ?,`id` = ?,`totalKeyWordDetectingMsgCount` = ?,`unreadKeyWordDetectingMsgCount` = ?,`latestKeyWordDetectingMsg` = ?,`latestMsgUpdateTimeStamp` = ?,`notify` = ?,`notificationUriStr` = ? WHERE `id` = ?";
            }
        };
        // Reusable statements: each one is acquired, bound and released on every call. The
        // placeholder order in each query fixes the bind indices the matching method uses.
        this.updateCountsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE keyword_user SET totalKeyWordDetectingMsgCount = ?, unreadKeyWordDetectingMsgCount = ?, latestKeyWordDetectingMsg = ? WHERE id = ?";
            }
        };
        this.updateUnreadCountStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE keyword_user SET unreadKeyWordDetectingMsgCount = ? WHERE id = ?";
            }
        };
        this.updateNotifyStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE keyword_user SET notify = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM keyword_user WHERE id = ?";
            }
        };
    }

    public int deleteById(long id) {
        // Throws when called inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        // The statement is bound before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 when no row has that id.
            int executeUpdateDelete = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            // The transaction ends before the statement is released, on both success and failure.
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    public int updateMsgInfo(int total, int unread, String latestMsg, long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateCountsStatement.acquire();
        // The ints are widened to long for binding. For example, updateMsgInfo(5, 2, null, 7) sets
        // the total to 5, unread to 2 and the latest message to NULL on rows with id 7, and
        // returns how many rows matched.
        statement.bindLong(1, total);
        statement.bindLong(2, unread);
        if (latestMsg == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, latestMsg);
        }
        statement.bindLong(4, id);
        this.database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            this.updateCountsStatement.release(statement);
        }
    }

    public int updateNotify(boolean notify, long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateNotifyStatement.acquire();
        // Stored as 1 or 0, the same encoding the insert and update adapters use for the notify
        // column.
        statement.bindLong(1, notify ? 1 : 0);
        statement.bindLong(2, id);
        this.database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            this.updateNotifyStatement.release(statement);
        }
    }

    public long insert(KeywordUser2 keywordUser2) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the written row, or -1 if the insert fails.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(keywordUser2);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    public int update(KeywordUser2 keywordUser2) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns how many rows the UPDATE changed, which is 0 if no row has the
            // entity's id.
            int handle = this.updateAdapter.handle(keywordUser2) + 0;
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    public KeywordUser2 findByTrackingIdAndUserName(long j, String str) {
        KeywordUser2 keywordUser2;
        // The query is built for two placeholders to match the two arguments. It comes from Room's
        // pool and is released in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM keyword_user WHERE trackingId = ? AND userName = ?", 2);
        acquire.bindLong(1, j);
        // A null userName is bound as NULL. In SQL, userName = NULL is never true, so such a
        // lookup finds no row and returns null.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.database.assertNotSuspendingTransaction();
        // Passes no cursor copy and no cancellation signal, so the cursor reads straight from the
        // database.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "trackingId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "totalKeyWordDetectingMsgCount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "unreadKeyWordDetectingMsgCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "latestKeyWordDetectingMsg");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "latestMsgUpdateTimeStamp");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "notify");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "notificationUriStr");
            // Only the first matching row is read and any further matches are ignored. No match
            // gives null.
            if (query.moveToFirst()) {
                // Values come from the cursor through the indexes above, and getString returns
                // null for a NULL column.
                KeywordUser2 keywordUser22 = new KeywordUser2(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
                keywordUser22.c = query.getLong(columnIndexOrThrow3);
                keywordUser22.d = query.getInt(columnIndexOrThrow4);
                keywordUser22.e = query.getInt(columnIndexOrThrow5);
                keywordUser22.f = query.getString(columnIndexOrThrow6);
                keywordUser22.g = query.getLong(columnIndexOrThrow7);
                // Any nonzero notify value reads as true, matching the 1 or 0 written on insert
                // and update.
                keywordUser22.h = query.getInt(columnIndexOrThrow8) != 0;
                String string = query.getString(columnIndexOrThrow9);
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                keywordUser22.i = string;
                keywordUser2 = keywordUser22;
            } else {
                keywordUser2 = null;
            }
            return keywordUser2;
        } finally {
            // Closes the cursor and returns the query to Room's pool on every path, including when
            // a column lookup throws.
            query.close();
            acquire.release();
        }
    }
}
