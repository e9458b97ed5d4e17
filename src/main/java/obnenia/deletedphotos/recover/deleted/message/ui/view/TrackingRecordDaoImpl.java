/*
 * Room data access for the tracking_record table, with one read that joins the chat table. The
 * constructor prepares an insertion adapter and shared UPDATE and DELETE statements on the given
 * RoomDatabase. Write methods acquire one of those statements, bind arguments, run it inside a
 * transaction and release it in finally. Count and lookup methods acquire a pooled
 * RoomSQLiteQuery, read the first cursor row, then close the cursor and release the query in
 * finally. Every method first calls assertNotSuspendingTransaction, so these blocking calls must
 * not run from a coroutine context inherited from a suspending transaction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class TrackingRecordDaoImpl implements TrackingRecordDao {
    /**
     * Database that every statement and transaction in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Binds each entity's seven fields to the INSERT OR REPLACE placeholders in column order, and
     * insertAll is its only user.
     */
    public final EntityInsertionAdapter __insertionAdapterOfKeywordUserEntity;
    /**
     * Each shared statement compiles its SQL once and reuses that compiled statement. Every
     * acquire must be paired with release, which the finally blocks below do, or later calls
     * compile a fresh statement instead of reusing it.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteByTrackingIdStatement;
    public final SharedSQLiteStatement deleteByUserAndTrackingIdStatement;
    public final SharedSQLiteStatement unreadByIdStatement;
    public final SharedSQLiteStatement unreadByTrackingIdStatement;

    public TrackingRecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeywordUserEntity = new EntityInsertionAdapter<KeywordUserEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final KeywordUserEntity value) {
                stmt.bindLong(1, value.trackingId);
                // bindString does not accept null, so a null userName is bound explicitly as SQL
                // NULL.
                if (value.userName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userName);
                }
                stmt.bindLong(3, value.chatTimeStamp);
                stmt.bindLong(4, value.appType);
                stmt.bindLong(5, value.trackingType);
                // id is bound as 0 so that nullif lets SQLite assign it
                stmt.bindLong(6, 0L);
                // Booleans are stored as INTEGER, true as 1 and false as 0, which the unread = 1
                // filters in the count queries rely on.
                final int _tmp = value.unread ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }

            @Override
            public String createQuery() {
                // Placeholders run trackingId, userName, chatTimeStamp, appType, trackingType, id,
                // unread, matching bind indexes 1 to 7. On a uniqueness conflict SQLite deletes
                // the existing row and inserts the new one.
                return "INSERT OR REPLACE INTO `tracking_record` (`trackingId`,`userName`,`chatTimeStamp`,`appType`,`trackingType`,`id`,`unread`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<KeywordUserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, KeywordUserEntity entity) {
                statement.bindLong(1, 0L);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tracking_record` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<KeywordUserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, KeywordUserEntity entity) {
                statement.bindLong(1, entity.trackingId);
                if (entity.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userName);
                }
                statement.bindLong(3, entity.chatTimeStamp);
                statement.bindLong(4, entity.appType);
                statement.bindLong(5, entity.trackingType);
                statement.bindLong(6, 0L);
                final int tmp = entity.unread ? 1 : 0;
                statement.bindLong(7, tmp);
                statement.bindLong(8, 0L);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tracking_record` SET `trackingId` = ?,`userName` = ?,`chatTimeStamp` = ?,`appType` = ?,`trackingType` = ?,`id` = ?,`unread` = ? WHERE `id` = ?";
            }
        };
        // Placeholder 1 is the new unread value and placeholder 2 the trackingId, and
        // updateUnreadByTrackingId uses this statement.
        this.unreadByTrackingIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tracking_record SET unread = ? WHERE trackingId = ?";
                return _query;
            }
        };
        // Placeholder 1 is the new unread value and placeholder 2 the row id, and updateUnreadById
        // uses this statement.
        this.unreadByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tracking_record SET unread = ? WHERE id = ?";
                return _query;
            }
        };
        // Single-placeholder delete by id, used by deleteById.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tracking_record WHERE id = ?";
                return _query;
            }
        };
        // Single-placeholder delete by trackingId, used by deleteByTrackingId.
        this.deleteByTrackingIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tracking_record WHERE trackingId = ?";
                return _query;
            }
        };
        // Matches rows by both userName (placeholder 1) and trackingId (placeholder 2).
        this.deleteByUserAndTrackingIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tracking_record WHERE userName = ? AND trackingId = ?";
                return _query;
            }
        };
    }

    @Override
    public int deleteById(final long id) {
        // Fails fast when called from a coroutine context inherited from a suspending Room
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The argument is bound before the transaction opens, and the statement then runs inside
        // it so the delete commits as one unit.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, for example 0 when no row
            // has this id, and that count goes back to the caller.
            final int _result = _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits. If executeUpdateDelete
            // throws, this step is skipped and endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Release runs even on failure, so the cached compiled statement stays available for
            // the next call.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public int deleteByTrackingId(final long trackingId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByTrackingIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, trackingId);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.deleteByTrackingIdStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<KeywordUserEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfKeywordUserEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateUnreadByTrackingId(final int unread, final long trackingId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.unreadByTrackingIdStatement.acquire();
        _stmt.bindLong(1, unread);
        _stmt.bindLong(2, trackingId);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.unreadByTrackingIdStatement.release(_stmt);
        }
    }

    @Override
    public int updateUnreadById(final long id, final boolean unread) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.unreadByIdStatement.acquire();
        int _argIndex = 1;
        final int _tmp = unread ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.unreadByIdStatement.release(_stmt);
        }
    }
    @Override
    public String getLastMessage(final long trackingId, final String userName, final int appType) {
        final String _sql = "SELECT chat.message FROM tracking_record INNER JOIN chat ON tracking_record.trackingId = ? AND tracking_record.userName = ? AND tracking_record.appType = ? AND tracking_record.chatTimeStamp = chat.timeStamp AND chat.appType = ? ORDER BY chat.timeStamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingId);
        _argIndex = 2;
        _statement.bindString(_argIndex, userName);
        _argIndex = 3;
        // appType is bound twice, at positions 3 and 4, because the join limits both
        // tracking_record.appType and chat.appType to it.
        _statement.bindLong(_argIndex, appType);
        _argIndex = 4;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy, and the null argument means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then release returns the RoomSQLiteQuery to Room's
            // shared pool, so _statement must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public long countByChatTimeStamp(final long chatTimeStamp) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE chatTimeStamp = ? AND trackingType != 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatTimeStamp);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields exactly one row, so the 0 fallback only covers an empty
            // cursor, and the other count methods follow the same pattern.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countByTrackingIdAndUser(final long trackingId, final String userName, final int appType) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE trackingId = ? AND username = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingId);
        _argIndex = 2;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countUnreadByTypeAndApp(final int trackingType, final int appType) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE trackingType = ? AND appType = ? AND unread = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countUnreadByTrackingIdAndUser(final long trackingId, final String userName, final int appType) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE unread = 1 AND trackingId = ? AND username = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingId);
        _argIndex = 2;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countByTrackingIdAndApp(final long trackingId, final int appType) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE trackingId = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countUnreadByTrackingIdAndApp(final long trackingId, final int appType) {
        final String _sql = "SELECT COUNT(*) FROM tracking_record WHERE unread = 1 AND trackingId = ? AND appType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
