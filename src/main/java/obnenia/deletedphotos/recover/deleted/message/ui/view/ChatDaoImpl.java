/*
 * Persists chat records in the chat table through Room and reads them back as ChatEntity objects.
 * The constructor builds one insertion adapter, a delete adapter and an update adapter that both
 * key rows by timeStamp, plus four reusable single-statement updates and deletes. The write
 * methods wrap these in a transaction that commits only if the statement finishes without
 * throwing. Each query method binds its arguments into a pooled RoomSQLiteQuery, runs it on the
 * calling thread, and maps each cursor row to a new ChatEntity by column name. It then closes the
 * cursor and returns the query to the pool in a finally block. Boolean fields are stored as 1 or 0
 * and read back as true for any nonzero value.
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

import java.util.ArrayList;
import java.util.List;

/**
 * All methods are synchronous and share the one RoomDatabase passed to the constructor; none
 * returns observable or asynchronous results, so callers block until SQLite finishes.
 */
public final class ChatDaoImpl implements ChatDao {
    /**
     * Database that every statement and transaction here runs against; the adapters and shared
     * statements are tied to it at construction.
     */
    public final RoomDatabase database;

    /**
     * Writes a whole ChatEntity with INSERT OR REPLACE, so a new row that clashes with an existing
     * one on a unique key replaces it instead of failing.
     */
    public final EntityInsertionAdapter<ChatEntity> insertionAdapter;

    /**
     * Deletes the row whose timeStamp equals the entity's; every other field of the entity is
     * ignored.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> deletionAdapter;

    /**
     * Rewrites every column of the row matched by the entity's timeStamp.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> updateAdapter;

    /**
     * Compiled once and reused across calls; changes only the showIn value of the rows with one
     * timeStamp.
     */
    public final SharedSQLiteStatement updateShowInStatement;

    /**
     * Shared statement that sets showIn and userTrackingRecordAttachCount together, leaving the
     * other columns as they are.
     */
    public final SharedSQLiteStatement updateShowInAndCountStatement;

    /**
     * Shared delete keyed on timeStamp alone, for callers that hold only the key and not an
     * entity.
     */
    public final SharedSQLiteStatement deleteByTimeStampStatement;

    /**
     * Uses = rather than LIKE, so % or _ in the bound name are taken literally and every row with
     * exactly that userName is removed.
     */
    public final SharedSQLiteStatement deleteByUserNameStatement;

    /**
     * Only supplies SQL text; Room compiles each statement lazily when it is first acquired, so
     * constructing this class touches no data.
     */
    public ChatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChatEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind below:
                // timeStamp is 1 and userTrackingRecordAttachCount is 12. Adding or reordering a
                // column means renumbering every bind call to match.
                return "INSERT OR REPLACE INTO `chat` (`timeStamp`,`userName`,`avatarPath`,`tag`,`message`,`hasWithdrawn`,`hasRead`,`fromUser`,`isGroupConversation`,`appType`,`showIn`,`userTrackingRecordAttachCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity entity) {
                // timeStamp is a primitive, so it is always bound as a number and has no null
                // branch.
                statement.bindLong(1, entity.timeStamp);
                // Nullable string columns bind SQL NULL explicitly, because passing null to
                // bindString throws instead of storing NULL.
                if (entity.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userName);
                }
                if (entity.avatarPath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.avatarPath);
                }
                if (entity.tag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.tag);
                }
                if (entity.message == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.message);
                }
                final int _tmp;
                // Booleans become 1 or 0; the readers turn any nonzero value back into true, so a
                // stored 1 round-trips as true.
                _tmp = entity.hasWithdrawn ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.hasRead ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.fromUser == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.fromUser);
                }
                final int _tmp_2;
                _tmp_2 = entity.isGroupConversation ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                // appType, showIn and the count are ints widened to long; showIn keeps its full
                // bit pattern, which the visibility queries test with showIn & 1.
                statement.bindLong(10, entity.appType);
                statement.bindLong(11, entity.showIn);
                statement.bindLong(12, entity.userTrackingRecordAttachCount);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatEntity>(database) {
            @Override
            public String createQuery() {
                // Matches on timeStamp only, so every row with that timeStamp is removed, whatever
                // its userName or appType.
                return "DELETE FROM `chat` WHERE `timeStamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity entity) {
                statement.bindLong(1, entity.timeStamp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, which skips
                // setTransactionSuccessful in the caller and so rolls the surrounding transaction
                // back.
                return "UPDATE OR ABORT `chat` SET `timeStamp` = ?,`userName` = ?,`avatarPath` = ?,`tag` = ?,`message` = ?,`hasWithdrawn` = ?,`hasRead` = ?,`fromUser` = ?,`isGroupConversation` = ?,`appType` = ?,`showIn` = ?,`userTrackingRecordAttachCount` = ? WHERE `timeStamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity entity) {
                statement.bindLong(1, entity.timeStamp);
                if (entity.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userName);
                }
                if (entity.avatarPath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.avatarPath);
                }
                if (entity.tag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.tag);
                }
                if (entity.message == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.message);
                }
                final int _tmp;
                _tmp = entity.hasWithdrawn ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.hasRead ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.fromUser == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.fromUser);
                }
                final int _tmp_2;
                _tmp_2 = entity.isGroupConversation ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                statement.bindLong(10, entity.appType);
                statement.bindLong(11, entity.showIn);
                statement.bindLong(12, entity.userTrackingRecordAttachCount);
                // Placeholder 13 is the WHERE key and binds the same timeStamp as placeholder 1,
                // so this adapter can never move a row to a new timeStamp; it only rewrites the
                // row that already has it.
                statement.bindLong(13, entity.timeStamp);
            }
        };
        this.updateShowInStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no transaction of its own; the calling method opens and ends one around its
                // execution.
                return "UPDATE chat SET showIn = ? WHERE timeStamp = ?";
            }
        };
        this.updateShowInAndCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE chat SET showIn = ?, userTrackingRecordAttachCount = ? WHERE timeStamp = ?";
            }
        };
        this.deleteByTimeStampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat WHERE timeStamp = ?";
            }
        };
        this.deleteByUserNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat WHERE userName = ?";
            }
        };
    }

    /**
     * Runs the single insert in its own transaction; if the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    @Override
    public void insert(ChatEntity chat) {
        // Room's guard against running this blocking call while a suspending transaction is
        // active; it throws rather than proceed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(chat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by each entity's timeStamp in one transaction, so either every delete commits or, if
     * any throws, none does. An empty list commits with no change, and an entity whose timeStamp
     * has no row is skipped silently.
     */
    @Override
    public void deleteMultiple(List<ChatEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All-or-nothing like deleteMultiple: if the third of five updates aborts, the first two are
     * rolled back too. An entity whose timeStamp matches no row updates nothing and raises no
     * error.
     */
    @Override
    public void updateMultiple(List<ChatEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single-entity form of updateMultiple; the row count that handle returns is discarded, so
     * callers cannot tell whether any row matched.
     */
    @Override
    public void update(ChatEntity chat) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(chat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Changes two columns of the row with the given timestamp and leaves the rest untouched,
     * without needing a full entity as update does.
     */
    @Override
    public void updateShowInAndCount(long timestamp, int showIn, int count) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement when no other call is holding it.
        final SupportSQLiteStatement _stmt = updateShowInAndCountStatement.acquire();
        // Placeholder order follows the SQL, not the parameter order: showIn is 1, count is 2 and
        // timestamp is 3.
        _stmt.bindLong(1, showIn);
        _stmt.bindLong(2, count);
        _stmt.bindLong(3, timestamp);
        // Binding happens before the transaction opens because it touches no data; only the
        // execution needs the transaction.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction and inside finally, so the shared statement is handed
            // back even when execution throws. Without release, later calls could not reuse it and
            // would compile a fresh statement each time.
            updateShowInAndCountStatement.release(_stmt);
        }
    }

    /**
     * Same flow as updateShowInAndCount for one column; a timestamp with no row leaves the table
     * unchanged and reports nothing.
     */
    @Override
    public void updateShowIn(long timestamp, int showIn) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateShowInStatement.acquire();
        _stmt.bindLong(1, showIn);
        _stmt.bindLong(2, timestamp);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateShowInStatement.release(_stmt);
        }
    }

    /**
     * Removes the rows with the given timeStamp in any appType or userName, needing only the key
     * rather than a whole entity as deleteMultiple does.
     */
    @Override
    public void deleteByTimeStamp(long timestamp) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByTimeStampStatement.acquire();
        _stmt.bindLong(1, timestamp);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByTimeStampStatement.release(_stmt);
        }
    }

    /**
     * Returns the first row matching all three values, or null when none does. A null userName
     * binds SQL NULL, and userName = NULL is never true in SQL, so a null name always yields null
     * even if stored rows have a null userName.
     */
    @Override
    public ChatEntity findByKey(long timestamp, String userName, int appType) {
        final String _sql = "SELECT * FROM chat WHERE timeStamp = ? AND userName = ? AND appType = ? LIMIT 1";
        // 3 is the placeholder count and must match the number of ? in the SQL; the pooled query
        // goes back to the pool through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, appType);
        database.assertNotSuspendingTransaction();
        ChatEntity _result = null;
        // false skips copying the cursor into memory, and null passes no cancellation signal; the
        // cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws before any row is read.
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final int _cursorIndexOfUserTrackingRecordAttachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userTrackingRecordAttachCount");
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                // timeStamp goes through the constructor and the string fields through setters,
                // while the flags and ints are assigned directly to fields.
                _result = new ChatEntity(_tmpTimeStamp);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _result.setAvatarPath(_tmpAvatarPath);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _result.setTag(_tmpTag);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _result.setMessage(_tmpMessage);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                // Any nonzero stored value, such as 1 or 2, reads as true and 0 reads as false.
                _result.hasWithdrawn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
                _result.hasRead = _tmp_1 != 0;
                final String _tmpFromUser;
                _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                _result.setFromUser(_tmpFromUser);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _result.isGroupConversation = _tmp_2 != 0;
                _result.appType = _cursor.getInt(_cursorIndexOfAppType);
                _result.showIn = _cursor.getInt(_cursorIndexOfShowIn);
                _result.userTrackingRecordAttachCount = _cursor.getInt(_cursorIndexOfUserTrackingRecordAttachCount);
            }
        } finally {
            // Closing the cursor and then releasing the query in finally frees both even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Looks for one row with the same userName, appType, timeStamp and message and wraps it in a
     * list. Because of LIMIT 1 the list holds at most one element, and it is empty rather than
     * null when nothing matches. A null userName or message always gives an empty list, since =
     * NULL never matches.
     */
    @Override
    public List<ChatEntity> findDuplicates(final String userName, final String timeStamp,
                                           final String message, int appType) {
        // The WHERE order differs from findByKey, and the placeholders follow this SQL: userName
        // is 1, appType is 2, timeStamp is 3 and message is 4.
        final String _sql = "SELECT * FROM chat WHERE userName = ? AND appType = ? AND timeStamp = ? AND message = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        _argIndex = 3;
        // timeStamp arrives as text here and is bound with bindString, so whether it equals a
        // stored number is left to SQLite's type comparison rules.
        if (timeStamp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, timeStamp);
        }
        _argIndex = 4;
        if (message == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, message);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final int _cursorIndexOfUserTrackingRecordAttachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userTrackingRecordAttachCount");
            // Sized from the row count up front; with LIMIT 1 that count is 0 or 1.
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ChatEntity(_tmpTimeStamp);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.setAvatarPath(_tmpAvatarPath);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmp_1 != 0;
                final String _tmpFromUser;
                _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                _item.setFromUser(_tmpFromUser);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmp_2 != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.showIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.userTrackingRecordAttachCount = _cursor.getInt(_cursorIndexOfUserTrackingRecordAttachCount);
                _result.add(_item);
            }
            // Returned from inside try, but finally still closes the cursor and releases the query
            // before the caller gets the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one appType whose userName matches the LIKE pattern and whose showIn
     * has its lowest bit set. The order is undefined because the SQL has no ORDER BY.
     */
    @Override
    public List<ChatEntity> getVisibleByUser(final String userName, int appType) {
        // & binds tighter than = in SQLite, so this reads (showIn & 1) = 1: showIn 3 (binary 11)
        // passes, while showIn 2 (binary 10) and 0 do not. LIKE lets % and _ in userName act as
        // wildcards and ignores ASCII case.
        final String _sql = "SELECT * FROM chat WHERE userName LIKE ? AND appType = ? AND showIn & 1 = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final int _cursorIndexOfUserTrackingRecordAttachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userTrackingRecordAttachCount");
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            // An empty result never enters the loop, so the method returns an empty list, not
            // null.
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ChatEntity(_tmpTimeStamp);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.setAvatarPath(_tmpAvatarPath);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmp_1 != 0;
                final String _tmpFromUser;
                _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                _item.setFromUser(_tmpFromUser);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmp_2 != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.showIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.userTrackingRecordAttachCount = _cursor.getInt(_cursorIndexOfUserTrackingRecordAttachCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows for a user pattern, appType and exact tag, ordered from the largest timeStamp
     * down and capped at limit rows.
     */
    @Override
    public List<ChatEntity> getByUserAndTag(final String userName, int appType, final String tag,
                                            int limit) {
        // LIMIT takes the bound int: limit 20 with 50 matches yields the 20 largest timeStamps. 0
        // yields an empty list, and in SQLite a negative value removes the cap.
        final String _sql = "SELECT * FROM chat WHERE userName LIKE ? AND appType = ? AND tag = ? ORDER BY timeStamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        _argIndex = 3;
        // A null tag binds NULL, and tag = NULL matches nothing, so the result is then always
        // empty.
        if (tag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag);
        }
        _argIndex = 4;
        // Bound last because LIMIT holds the fourth ? in the SQL.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final int _cursorIndexOfUserTrackingRecordAttachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userTrackingRecordAttachCount");
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ChatEntity(_tmpTimeStamp);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.setAvatarPath(_tmpAvatarPath);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmp_1 != 0;
                final String _tmpFromUser;
                _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                _item.setFromUser(_tmpFromUser);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmp_2 != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.showIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.userTrackingRecordAttachCount = _cursor.getInt(_cursorIndexOfUserTrackingRecordAttachCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows of one appType whose userName matches the LIKE pattern and that are flagged
     * withdrawn but not read.
     */
    @Override
    public List<ChatEntity> getWithdrawnUnread(String userName, int appType) {
        // LIKE on the flag columns compares their text forms: a flag written as 1 by bind becomes
        // '1' and matches LIKE 1, and 0 matches LIKE 0. A flag holding another nonzero value reads
        // as true in Java but fails this test.
        final String _sql = "SELECT * FROM chat WHERE userName LIKE ? AND appType = ? AND hasWithdrawn LIKE 1 AND hasRead LIKE 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfHasWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWithdrawn");
            final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupConversation");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfShowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "showIn");
            final int _cursorIndexOfUserTrackingRecordAttachCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userTrackingRecordAttachCount");
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatEntity _item;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ChatEntity(_tmpTimeStamp);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpAvatarPath;
                _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
                _item.setAvatarPath(_tmpAvatarPath);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasWithdrawn);
                _item.hasWithdrawn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
                _item.hasRead = _tmp_1 != 0;
                final String _tmpFromUser;
                _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                _item.setFromUser(_tmpFromUser);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupConversation);
                _item.isGroupConversation = _tmp_2 != 0;
                _item.appType = _cursor.getInt(_cursorIndexOfAppType);
                _item.showIn = _cursor.getInt(_cursorIndexOfShowIn);
                _item.userTrackingRecordAttachCount = _cursor.getInt(_cursorIndexOfUserTrackingRecordAttachCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows that getVisibleByUser would return, except that userName is compared with =
     * instead of LIKE. Wildcards are therefore literal here, so the two methods can give different
     * answers for the same name.
     */
    @Override
    public long countVisible(String userName, int appType) {
        final String _sql = "SELECT COUNT(*) FROM chat WHERE userName = ? AND appType = ? AND showIn & 1 = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, appType);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields exactly one row even when nothing matches, so no matches gives 0
            // through the first branch; the else branch is only a fallback.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column, holding the COUNT(*) value.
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
