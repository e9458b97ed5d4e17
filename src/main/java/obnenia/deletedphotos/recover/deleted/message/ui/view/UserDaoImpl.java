/*
 * Stores and reads rows of two tables, user and media, through statements the constructor prepares
 * once as Room adapters. Each write opens a transaction, marks it successful only after the
 * statement has run and ends it in a finally block, so a throwing statement rolls back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and hand it to a mapper: query builds UserEntity
 * rows, while queryMediaRows and queryFiles build MediaFile2 rows, each closing the cursor and
 * releasing the query when done. Hand-written writes on media go through execute, which binds its
 * arguments by type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the `user` table, in the form of the other DAO implementations: every write runs
 * in its own transaction, and rows are picked by userName, the primary key.
 */
public final class UserDaoImpl implements ChatDao2 {
	/**
	 * The database every statement runs on; each public method reaches
	 * assertNotSuspendingTransaction before touching it, which fails fast when called from a
	 * coroutine context inherited from a suspending transaction it is not part of.
	 */
	public final RoomDatabase __db;
	/**
	 * Inserts a user, replacing any row that already has the same userName.
	 */
	public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
	/**
	 * Deletes by userName alone; every other field of the passed entity is ignored.
	 */
	public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;
	/**
	 * Rewrites all 14 columns of the row whose userName matches the entity's.
	 */
	public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;
	/**
	 * Media insert that turns an id of 0 into a key chosen by the database.
	 */
	public final EntityInsertionAdapter<MediaFile2> __insertionAdapterOfMediaFile2;

	public UserDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfMediaFile2 = new EntityInsertionAdapter<MediaFile2>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key, while
				// a nonzero id such as 42 replaces the stored row 42; OR REPLACE also removes any
				// other row that clashes on a unique constraint.
				return "INSERT OR REPLACE INTO `media` (`id`,`fileName`,`absolutePath`,`originAbsPath`,`fileType`,`duration`,`author`,`copied`,`downloadSuc`,`mimeType`,`createTime`,`lastModifiedTime`,`fileHashCode`,`length`,`isSent`,`deleted`,`appType`,`unread`,`deleteByCleaner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, MediaFile2 entity) {
				// The 19 values follow the column list above, booleans as 1 or 0;
				// SimpleSQLiteQuery.bind places them from index 1 in array order.
				final Object[] _values = {entity.id, entity.fileName, entity.absolutePath, entity.originAbsPath, entity.fileType, entity.duration, entity.author, entity.copied ? 1 : 0, entity.downloadSuc ? 1 : 0, entity.mimeType, entity.createTime, entity.lastModifiedTime, entity.fileHashCode, entity.length, entity.isSent ? 1 : 0, entity.deleted ? 1 : 0, entity.appType, entity.unread ? 1 : 0, entity.deleteByCleaner ? 1 : 0};
				SimpleSQLiteQuery.bind(statement, _values);
			}
		};
		this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
			@Override
			public String createQuery() {
				// Same 14 columns, in the same order, that bindUser binds; OR REPLACE makes
				// inserting a stored userName overwrite that user.
				return "INSERT OR REPLACE INTO `user` (`userName`,`avatarPath`,`lastMessage`,`lastUpdateTime`,`lastMessageTime`,`unreadCount`,`isGroup`,`appType`,`totalMsgCount`,`avatarUpdateTime`,`totalKeyWordDetectingMsgCount`,`unreadKeyWordDetectingMsgCount`,`latestKeyWordDetectingMsg`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UserEntity entity) {
				bindUser(statement, entity);
			}
		};
		this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `user` WHERE `userName` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UserEntity entity) {
				// Only the key is bound, matching the single placeholder of the DELETE.
				statement.bindString(1, entity.userName);
			}
		};
		this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
			@Override
			public String createQuery() {
				// UPDATE OR ABORT fails the statement on a constraint clash rather than replacing
				// rows; the 15th placeholder is the WHERE key.
				return "UPDATE OR ABORT `user` SET `userName` = ?,`avatarPath` = ?,`lastMessage` = ?,`lastUpdateTime` = ?,`lastMessageTime` = ?,`unreadCount` = ?,`isGroup` = ?,`appType` = ?,`totalMsgCount` = ?,`avatarUpdateTime` = ?,`totalKeyWordDetectingMsgCount` = ?,`unreadKeyWordDetectingMsgCount` = ?,`latestKeyWordDetectingMsg` = ?,`tag` = ? WHERE `userName` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, UserEntity entity) {
				bindUser(statement, entity);
				// The key is bound twice, as the new userName at 1 and the WHERE value at 15, so
				// the row keeps its key; an entity whose name is not stored changes nothing.
				statement.bindString(15, entity.userName);
			}
		};
	}

	/**
	 * Binds the 14 columns in table order; the insert and the update share it.
	 */
	static void bindUser(SupportSQLiteStatement statement, UserEntity entity) {
		// Positions must match the column lists of both the INSERT and the UPDATE; the nullable
		// text columns bind NULL explicitly so a missing value is stored as SQL NULL.
		statement.bindString(1, entity.userName);
		if (entity.avatarPath == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.avatarPath);
		}
		if (entity.lastMessage == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.lastMessage);
		}
		statement.bindLong(4, entity.lastUpdateTime);
		statement.bindLong(5, entity.lastMessageTime);
		statement.bindLong(6, entity.unreadCount);
		// The boolean isGroupConversation fills the isGroup column as 1 or 0; query reads it back
		// with != 0.
		statement.bindLong(7, entity.isGroupConversation ? 1 : 0);
		statement.bindLong(8, entity.appType);
		statement.bindLong(9, entity.totalMsgCount);
		statement.bindLong(10, entity.avatarUpdateTime);
		statement.bindLong(11, entity.totalKeyWordDetectingMsgCount);
		statement.bindLong(12, entity.unreadKeyWordDetectingMsgCount);
		if (entity.latestKeyWordDetectingMsg == null) {
			statement.bindNull(13);
		} else {
			statement.bindString(13, entity.latestKeyWordDetectingMsg);
		}
		statement.bindString(14, entity.tag);
	}

	@Override
	public void insertUser(UserEntity user) {
		__db.assertNotSuspendingTransaction();
		// Without setTransactionSuccessful before endTransaction the insert would be rolled back;
		// a throwing insert skips that call and leaves nothing written.
		__db.beginTransaction();
		try {
			__insertionAdapterOfUserEntity.insert(user);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Returns 1 if the user's row was changed, 0 if it has none.
	 */
	@Override
	public int updateUser(UserEntity user) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			// If the UPDATE throws, for example on a constraint clash, endTransaction rolls back
			// and the exception leaves the method without a count.
			_total += __updateAdapterOfUserEntity.handle(user);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _total;
	}

	/**
	 * Removes the users' rows (not their messages) in one transaction and returns how many went.
	 */
	@Override
	public int deleteUsers(List<UserEntity> users) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			// handleMultiple runs the DELETE once per entity and adds up the rows removed: for
			// users A, A and B, all stored, it gives 1 + 0 + 1 = 2; an empty list gives 0.
			_total += __deletionAdapterOfUserEntity.handleMultiple(users);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _total;
	}

	/**
	 * Returns null when no user of that name, app and tag is stored.
	 */
	@Override
	public UserEntity getUser(String userName, int appType, String tag) {
		// A null userName or tag binds SQL NULL, and = never matches NULL, so such a call returns
		// null rather than a row whose column is empty.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userName = ? AND appType = ? AND tag = ? LIMIT 1", 3);
		if (userName == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, userName);
		}
		_statement.bindLong(2, appType);
		if (tag == null) {
			_statement.bindNull(3);
		} else {
			_statement.bindString(3, tag);
		}
		final List<UserEntity> _result = query(_statement);
		// LIMIT 1 leaves at most one row, so only an empty list maps to null.
		return _result.isEmpty() ? null : _result.get(0);
	}

	/**
	 * Every user of one chat app, newest message first.
	 */
	@Override
	public List<UserEntity> getAllUsers(int appType) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE appType = ? ORDER BY lastMessageTime DESC", 1);
		_statement.bindLong(1, appType);
		return query(_statement);
	}

	/**
	 * Media rows of one type and app, picked by their deleted and sent flags.
	 */
	@Override
	public List<MediaFile2> queryRecords(int fileType, boolean includeSubfolders, boolean isSent, int scanMode) {
		// The second argument is compared with the deleted column and the fourth with appType,
		// booleans bound as 1 or 0; sent rows match only when isSent is true, and with no ORDER BY
		// the row order is not fixed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE fileType = ? AND deleted = ? AND isSent = ? AND appType = ?", 4);
		_statement.bindLong(1, fileType);
		_statement.bindLong(2, includeSubfolders ? 1 : 0);
		_statement.bindLong(3, isSent ? 1 : 0);
		_statement.bindLong(4, scanMode);
		return queryMediaRows(_statement);
	}

	/**
	 * Returns null when no media row has that path under the chat app's Media folder.
	 */
	@Override
	public MediaFile2 findRecord(String originAbsPath, int fileType, int appType) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE originAbsPath = ? AND fileType = ? AND appType = ? LIMIT 1", 3);
		if (originAbsPath == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, originAbsPath);
		}
		_statement.bindLong(2, fileType);
		_statement.bindLong(3, appType);
		// With LIMIT 1 and no ORDER BY, when several rows share the path which one comes back is
		// not fixed.
		final List<MediaFile2> _result = queryMediaRows(_statement);
		return _result.isEmpty() ? null : _result.get(0);
	}

	/**
	 * Returns null when no media row of that type and app has the file name.
	 */
	@Override
	public MediaFile2 findFile(String fileName, int fileType, int appType) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE fileName = ? AND fileType = ? AND appType = ? LIMIT 1", 3);
		_statement.bindString(1, fileName);
		_statement.bindLong(2, fileType);
		_statement.bindLong(3, appType);
		final List<MediaFile2> _result = queryMediaRows(_statement);
		return _result.isEmpty() ? null : _result.get(0);
	}

	/**
	 * Inserts the row, or replaces the one of the same id; returns its id.
	 */
	@Override
	public long upsert(MediaFile2 mediaFile) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// insertAndReturnId gives the row id of the written row: for id 0 the key the database
			// chose, for id 42 again 42. The return inside try still runs the finally, so the
			// transaction ends after the value is taken.
			final long _result = __insertionAdapterOfMediaFile2.insertAndReturnId(mediaFile);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void updateMediaFiles(MediaFile2 mediaFile) {
		// Same as upsert, so an id that is not stored inserts a row rather than failing; the
		// returned id is dropped.
		upsert(mediaFile);
	}

	/**
	 * Stores that the media row was seen.
	 */
	@Override
	public int markRead(MediaFile2 mediaFile) {
		__db.assertNotSuspendingTransaction();
		// The statement is compiled before the transaction starts and closed in finally after it
		// ends, even when the update throws.
		final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET unread = 0 WHERE id = ?");
		_stmt.bindLong(1, mediaFile.id);
		__db.beginTransaction();
		try {
			// Only the unread column changes; 0 comes back when no row has that id.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			closeStatement(_stmt);
		}
	}

	/**
	 * Resolves each column index per row with getColumnIndexOrThrow, which throws when a column is
	 * absent, so only SELECT * queries on media fit it. The list is sized from getCount, and the
	 * cursor is closed and the pooled query released in finally even when mapping throws.
	 */
	private List<MediaFile2> queryMediaRows(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<MediaFile2> _result = new ArrayList<MediaFile2>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				// The constructor needs fileName; the other 18 columns are assigned after it.
				final MediaFile2 _item = new MediaFile2(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")));
				_item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
				_item.absolutePath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath"));
				_item.originAbsPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath"));
				_item.fileType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileType"));
				_item.duration = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration"));
				_item.author = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "author"));
				// Flag columns read true for any nonzero value, matching the 1 or 0 written by the
				// media adapter and by execute.
				_item.copied = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "copied")) != 0;
				_item.downloadSuc = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc")) != 0;
				_item.mimeType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType"));
				_item.createTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime"));
				_item.lastModifiedTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime"));
				_item.fileHashCode = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode"));
				_item.length = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "length"));
				_item.isSent = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSent")) != 0;
				_item.deleted = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleted")) != 0;
				_item.appType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "appType"));
				_item.unread = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread")) != 0;
				_item.deleteByCleaner = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleteByCleaner")) != 0;
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Unlike the media mappers, looks up all 14 column indexes once before the loop; a column
	 * missing from the result throws there, before any row is read.
	 */
	private List<UserEntity> query(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
			final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
			final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
			final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
			final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
			final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
			final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
			final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
			final int _cursorIndexOfTotalMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMsgCount");
			final int _cursorIndexOfAvatarUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
			final int _cursorIndexOfTotalKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "totalKeyWordDetectingMsgCount");
			final int _cursorIndexOfUnreadKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadKeyWordDetectingMsgCount");
			final int _cursorIndexOfLatestKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "latestKeyWordDetectingMsg");
			final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
			final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				// UserEntity is built with its userName key; every other column then fills a
				// field.
				final UserEntity _item = new UserEntity(_cursor.getString(_cursorIndexOfUserName));
				_item.avatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
				_item.lastMessage = _cursor.getString(_cursorIndexOfLastMessage);
				_item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
				_item.lastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
				_item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
				_item.isGroupConversation = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
				_item.appType = _cursor.getInt(_cursorIndexOfAppType);
				_item.totalMsgCount = _cursor.getInt(_cursorIndexOfTotalMsgCount);
				_item.avatarUpdateTime = _cursor.getLong(_cursorIndexOfAvatarUpdateTime);
				_item.totalKeyWordDetectingMsgCount = _cursor.getInt(_cursorIndexOfTotalKeyWord);
				_item.unreadKeyWordDetectingMsgCount = _cursor.getInt(_cursorIndexOfUnreadKeyWord);
				_item.latestKeyWordDetectingMsg = _cursor.getString(_cursorIndexOfLatestKeyWord);
				_item.tag = _cursor.getString(_cursorIndexOfTag);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Backed-up files of one type and app that are (not) deleted in the chat app and (not) saved
	 * to Downloads, newest first; sent files are left out.
	 */
	@Override
	public List<MediaFile2> queryMedia(int fileType, boolean deleted, boolean downloaded, int appType) {
		// isSent = 0 is fixed in the SQL, so sent files never appear whatever the flags; deleted
		// true with downloaded false, for example, lists deleted files not yet saved.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isSent = 0 AND fileType = ? AND deleted = ? AND downloadSuc = ? AND appType = ? ORDER BY lastModifiedTime DESC", 4);
		_statement.bindLong(1, fileType);
		_statement.bindLong(2, deleted ? 1 : 0);
		_statement.bindLong(3, downloaded ? 1 : 0);
		_statement.bindLong(4, appType);
		return queryFiles(_statement);
	}

	/**
	 * Writes every column of the file's row, picked by id; returns 1 if it was changed.
	 */
	@Override
	public int update(MediaFile2 file) {
		// The 19 arguments follow the placeholders, id last for the WHERE; booleans reach
		// execute's Boolean branch and are bound as 1 or 0. Returns 0 when no row has that id.
		return execute("UPDATE media SET fileName = ?, absolutePath = ?, originAbsPath = ?, fileType = ?, duration = ?, author = ?, copied = ?, downloadSuc = ?, mimeType = ?, createTime = ?, lastModifiedTime = ?, fileHashCode = ?, length = ?, isSent = ?, deleted = ?, appType = ?, unread = ?, deleteByCleaner = ? WHERE id = ?",
				file.fileName, file.absolutePath, file.originAbsPath, file.fileType, file.duration, file.author, file.copied, file.downloadSuc, file.mimeType, file.createTime, file.lastModifiedTime, file.fileHashCode, file.length, file.isSent, file.deleted, file.appType, file.unread, file.deleteByCleaner, file.id);
	}

	@Override
	public int deleteRecords(MediaFile2 file) {
		// Deletes by id alone; returns 1 when a row went, else 0.
		return execute("DELETE FROM media WHERE id = ?", file.id);
	}

	/**
	 * Unread deleted files of one type and app, the number the media tabs show.
	 */
	@Override
	public int countUnreadMedia(int fileType, int appType) {
		// Only received, deleted, unread files count: with three such rows of fileType 32 and the
		// given appType, the result is 3.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM media WHERE isSent = 0 AND fileType = ? AND deleted = 1 AND unread = 1 AND appType = ?", 2);
		_statement.bindLong(1, fileType);
		_statement.bindLong(2, appType);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// COUNT(*) always yields one row; the 0 fallback covers a cursor with none.
			return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Runs one write with its arguments bound in order, in its own transaction.
	 */
	private int execute(String sql, Object... args) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
		// Placeholders are 1-based, hence i + 1. Arguments must be null, String, Boolean or a
		// Number; any other type fails the Number cast with a ClassCastException before the
		// transaction starts.
		for (int i = 0; i < args.length; i++) {
			final Object arg = args[i];
			if (arg == null) {
				_stmt.bindNull(i + 1);
			} else if (arg instanceof String) {
				_stmt.bindString(i + 1, (String) arg);
			} else if (arg instanceof Boolean) {
				_stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
			} else {
				// longValue binds int and long arguments exactly, such as fileType or id.
				_stmt.bindLong(i + 1, ((Number) arg).longValue());
			}
		}
		// The write gets its own transaction; a throwing statement skips setTransactionSuccessful,
		// so endTransaction rolls it back.
		__db.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			// The statement is closed only after the transaction has ended, whether the write
			// succeeded or threw.
			closeStatement(_stmt);
		}
	}

	/**
	 * close on a SupportSQLiteStatement declares IOException; swallowing it keeps a failed close
	 * from replacing the result or hiding an exception already leaving the calling finally block.
	 */
	private static void closeStatement(SupportSQLiteStatement statement) {
		try {
			statement.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Maps rows the same way as queryMediaRows; queryMedia uses it, so its list keeps the
	 * lastModifiedTime DESC order of the SQL.
	 */
	private List<MediaFile2> queryFiles(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<MediaFile2> _result = new ArrayList<MediaFile2>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final MediaFile2 _item = new MediaFile2(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")));
				_item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
				_item.absolutePath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath"));
				_item.originAbsPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originAbsPath"));
				_item.fileType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileType"));
				_item.duration = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration"));
				_item.author = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "author"));
				_item.copied = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "copied")) != 0;
				_item.downloadSuc = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSuc")) != 0;
				_item.mimeType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType"));
				_item.createTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime"));
				_item.lastModifiedTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime"));
				_item.fileHashCode = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "fileHashCode"));
				_item.length = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "length"));
				_item.isSent = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSent")) != 0;
				_item.deleted = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleted")) != 0;
				_item.appType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "appType"));
				_item.unread = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread")) != 0;
				_item.deleteByCleaner = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deleteByCleaner")) != 0;
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
