/*
 * Room data access for the tracking table, running synchronously on the caller's thread. The
 * constructor builds one statement object for each kind of write: insert-or-replace, delete by id,
 * full-row update by id, and two single-column counter updates. Each write method wraps its
 * statement in a database transaction. The readers select rows by tracking type, app type, user
 * name and the inTracking flag, and map each column back into a TrackingEntity by name. Booleans
 * are stored as 1 and 0, and null text fields are stored as SQL NULL.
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

import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity;

@SuppressWarnings("unchecked")
public final class TrackingDaoImpl
		implements TrackingDao {
	/**
	 * Database that every statement and query here is bound to; its transaction calls wrap each
	 * write.
	 */
	public final RoomDatabase __db;
	/**
	 * Insert statement with binding code; a row that conflicts on a key is replaced instead of
	 * rejected.
	 */
	public final EntityInsertionAdapter<TrackingEntity> __insertionAdapterOfTrackingEntity;
	/**
	 * Deletes one row per entity, matching only on id.
	 */
	public final EntityDeletionOrUpdateAdapter<TrackingEntity> __deletionAdapterOfTrackingEntity;
	/**
	 * Rewrites all 15 columns of the row whose id equals the entity's id.
	 */
	public final EntityDeletionOrUpdateAdapter<TrackingEntity> __updateAdapterOfTrackingEntity;
	/**
	 * Pooled statement reused across calls to set one row's unread count; each acquire() must be
	 * paired with a release().
	 */
	public final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;
	/**
	 * Same pattern as the unread statement, but for the total count column.
	 */
	public final SharedSQLiteStatement __preparedStmtOfUpdateTotalCount;

	/**
	 * No SQL runs here; the statement objects only hold query text and binding code for the
	 * methods below.
	 */
	public TrackingDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfTrackingEntity = new EntityInsertionAdapter<TrackingEntity>(__db) {
			@Override
			public String createQuery() {
				// Placeholders follow the column list order, so bind() must use the same indexes.
				// nullif(?, 0) sends NULL instead of an id of 0, leaving the database to fill in
				// the id, and insert() then returns the id that was assigned.
				return "INSERT OR REPLACE INTO `tracking` (`trackingType`,`id`,`createTimeStamp`,`userName`,`phoneNumber`,`keyWord`,`inTracking`,`appType`,`totalUserTrackingMsgCount`,`unreadUserTrackingMsgCount`,`latestTrackingMsg`,`avatarPath`,`avatarUpdateTime`,`notify`,`notificationUriStr`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, TrackingEntity entity) {
				statement.bindLong(1, entity.getTrackingType());
				statement.bindLong(2, entity.getId());
				statement.bindLong(3, entity.getCreateTimeStamp());
				// Null strings must be bound with bindNull explicitly; the same pattern repeats
				// for every nullable text column.
				if (entity.getUserName() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getUserName());
				}
				if (entity.getPhoneNumber() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getPhoneNumber());
				}
				if (entity.getKeyWord() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.getKeyWord());
				}
				final int _tmp;
				// SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
				// below treat any non-zero value as true.
				_tmp = entity.getInTracking() ? 1 : 0;
				statement.bindLong(7, _tmp);
				statement.bindLong(8, entity.getAppType());
				statement.bindLong(9, entity.getTotalUserTrackingMsgCount());
				statement.bindLong(10, entity.getUnreadUserTrackingMsgCount());
				if (entity.getLatestTrackingMsg() == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, entity.getLatestTrackingMsg());
				}
				if (entity.getAvatarPath() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, entity.getAvatarPath());
				}
				statement.bindLong(13, entity.getAvatarUpdateTime());
				final int _tmp_1;
				_tmp_1 = entity.getNotify() ? 1 : 0;
				statement.bindLong(14, _tmp_1);
				if (entity.getNotificationUriStr() == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, entity.getNotificationUriStr());
				}
			}
		};
		this.__deletionAdapterOfTrackingEntity = new EntityDeletionOrUpdateAdapter<TrackingEntity>(__db) {
			@Override
			public String createQuery() {
				// Only the id is bound, so the entity's other fields have no effect on which row
				// is deleted.
				return "DELETE FROM `tracking` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, TrackingEntity entity) {
				statement.bindLong(1, entity.getId());
			}
		};
		this.__updateAdapterOfTrackingEntity = new EntityDeletionOrUpdateAdapter<TrackingEntity>(__db) {
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint failure stop this statement with an error rather
				// than replace a row; the target row is picked by the 16th placeholder.
				return "UPDATE OR ABORT `tracking` SET `trackingType` = ?,`id` = ?,`createTimeStamp` = ?,`userName` = ?,`phoneNumber` = ?,`keyWord` = ?,`inTracking` = ?,`appType` = ?,`totalUserTrackingMsgCount` = ?,`unreadUserTrackingMsgCount` = ?,`latestTrackingMsg` = ?,`avatarPath` = ?,`avatarUpdateTime` = ?,`notify` = ?,`notificationUriStr` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, TrackingEntity entity) {
				statement.bindLong(1, entity.getTrackingType());
				statement.bindLong(2, entity.getId());
				statement.bindLong(3, entity.getCreateTimeStamp());
				if (entity.getUserName() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getUserName());
				}
				if (entity.getPhoneNumber() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getPhoneNumber());
				}
				if (entity.getKeyWord() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.getKeyWord());
				}
				final int _tmp;
				_tmp = entity.getInTracking() ? 1 : 0;
				statement.bindLong(7, _tmp);
				statement.bindLong(8, entity.getAppType());
				statement.bindLong(9, entity.getTotalUserTrackingMsgCount());
				statement.bindLong(10, entity.getUnreadUserTrackingMsgCount());
				if (entity.getLatestTrackingMsg() == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, entity.getLatestTrackingMsg());
				}
				if (entity.getAvatarPath() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, entity.getAvatarPath());
				}
				statement.bindLong(13, entity.getAvatarUpdateTime());
				final int _tmp_1;
				_tmp_1 = entity.getNotify() ? 1 : 0;
				statement.bindLong(14, _tmp_1);
				if (entity.getNotificationUriStr() == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, entity.getNotificationUriStr());
				}
				// The WHERE id comes from the same getId() as column 2, so an update never moves a
				// row to another id; if no row has that id, nothing changes and handle() counts 0.
				statement.bindLong(16, entity.getId());
			}
		};
		this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Placeholder 1 is the count and placeholder 2 the row id; updateUnreadCount binds
				// them in that order.
				return "UPDATE tracking SET unreadUserTrackingMsgCount = ? WHERE id = ?";
			}
		};
		this.__preparedStmtOfUpdateTotalCount = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Binds like the unread statement: count first, then id.
				return "UPDATE tracking SET totalUserTrackingMsgCount = ? WHERE id = ?";
			}
		};
	}

	/**
	 * Returns the row id from the insert. If insertAndReturnId throws, setTransactionSuccessful is
	 * never reached, so endTransaction rolls the insert back.
	 */
	public long insert(TrackingEntity tracking) {
		// Room check that throws if this blocking call is made from inside a suspending
		// transaction's coroutine context.
		__db.assertNotSuspendingTransaction();
		long _result;
		__db.beginTransaction();
		try {
			_result = __insertionAdapterOfTrackingEntity.insertAndReturnId(tracking);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _result;
	}

	/**
	 * Deletes all the given entities in one transaction, so either every deletion applies or none
	 * does. Returns the rows actually removed: for example, 2 when one of three ids is already
	 * gone. An empty argument deletes nothing and returns 0.
	 */
	public int delete(TrackingEntity... tracking) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			_total += __deletionAdapterOfTrackingEntity.handleMultiple(tracking);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _total;
	}

	/**
	 * Returns the number of rows whose id matched, which is 0 when the entity is not stored.
	 */
	public int update(TrackingEntity tracking) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			_total += __updateAdapterOfTrackingEntity.handle(tracking);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _total;
	}

	/**
	 * Changes only the unread counter of one row and leaves the other columns alone; a missing id
	 * changes nothing, and the caller cannot tell because no count is returned.
	 */
	public void updateUnreadCount(long id, int count) {
		__db.assertNotSuspendingTransaction();
		// acquire() hands out the shared statement, which must be given back with release() so
		// later calls can reuse it.
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, count);
		_argIndex = 2;
		_stmt.bindLong(_argIndex, id);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// release() sits in finally so the shared statement is returned even when the update
			// throws.
			__preparedStmtOfUpdateUnreadCount.release(_stmt);
		}
	}

	/**
	 * Returns only rows with trackingType 0 and inTracking 1 for the given name and app type, so a
	 * matching row with inTracking 0 is left out. No match gives an empty list, not null.
	 */
	public List<TrackingEntity> getByUserName(String userName, int appType) {
		final String _sql = "SELECT * FROM tracking WHERE trackingType = 0 AND userName = ? AND appType = ? AND inTracking = 1";
		// The second argument is the number of placeholders; the pooled query is released in
		// finally.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindString(_argIndex, userName);
		_argIndex = 2;
		_statement.bindLong(_argIndex, appType);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		// Column indexes are looked up by name once, so the mapping does not depend on the column
		// order of SELECT *. A missing column throws IllegalArgumentException before any row is
		// read.
		try {
			final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
			final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
			final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
			final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
			final int _cursorIndexOfInTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "inTracking");
			final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
			final int _cursorIndexOfTotalUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUserTrackingMsgCount");
			final int _cursorIndexOfUnreadUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadUserTrackingMsgCount");
			final int _cursorIndexOfLatestTrackingMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "latestTrackingMsg");
			final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
			final int _cursorIndexOfAvatarUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
			final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
			final int _cursorIndexOfNotificationUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationUriStr");
			// Sized to the row count up front, so the list does not grow while it is filled.
			final List<TrackingEntity> _result = new ArrayList<TrackingEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TrackingEntity _item;
				final int _tmpTrackingType;
				_tmpTrackingType = _cursor.getInt(_cursorIndexOfTrackingType);
				// trackingType is passed to the constructor, and every other column is applied
				// through setters afterwards.
				_item = new TrackingEntity(_tmpTrackingType);
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final long _tmpCreateTimeStamp;
				_tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
				_item.setCreateTimeStamp(_tmpCreateTimeStamp);
				final String _tmpUserName;
				// getString returns null for a NULL column, which mirrors the bindNull calls on
				// write.
				_tmpUserName = _cursor.getString(_cursorIndexOfUserName);
				_item.setUserName(_tmpUserName);
				final String _tmpPhoneNumber;
				_tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
				_item.setPhoneNumber(_tmpPhoneNumber);
				final String _tmpKeyWord;
				_tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
				_item.setKeyWord(_tmpKeyWord);
				final boolean _tmpInTracking;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfInTracking);
				// Any non-zero stored value reads as true, the inverse of the 1/0 binding on
				// write.
				_tmpInTracking = _tmp != 0;
				_item.setInTracking(_tmpInTracking);
				final int _tmpAppType;
				_tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
				_item.setAppType(_tmpAppType);
				final int _tmpTotalUserTrackingMsgCount;
				_tmpTotalUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfTotalUserTrackingMsgCount);
				_item.setTotalUserTrackingMsgCount(_tmpTotalUserTrackingMsgCount);
				final int _tmpUnreadUserTrackingMsgCount;
				_tmpUnreadUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfUnreadUserTrackingMsgCount);
				_item.setUnreadUserTrackingMsgCount(_tmpUnreadUserTrackingMsgCount);
				final String _tmpLatestTrackingMsg;
				_tmpLatestTrackingMsg = _cursor.getString(_cursorIndexOfLatestTrackingMsg);
				_item.setLatestTrackingMsg(_tmpLatestTrackingMsg);
				final String _tmpAvatarPath;
				_tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
				_item.setAvatarPath(_tmpAvatarPath);
				final long _tmpAvatarUpdateTime;
				_tmpAvatarUpdateTime = _cursor.getLong(_cursorIndexOfAvatarUpdateTime);
				_item.setAvatarUpdateTime(_tmpAvatarUpdateTime);
				final boolean _tmpNotify;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
				_tmpNotify = _tmp_1 != 0;
				_item.setNotify(_tmpNotify);
				final String _tmpNotificationUriStr;
				_tmpNotificationUriStr = _cursor.getString(_cursorIndexOfNotificationUriStr);
				_item.setNotificationUriStr(_tmpNotificationUriStr);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed and the pooled query released even if mapping a row throws.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Uses the same mapping as getByUserName, but returns tracked trackingType 1 rows for every
	 * user name of one app type.
	 */
	public List<TrackingEntity> getInTrackingByAppType(int appType) {
		final String _sql = "SELECT * FROM tracking WHERE trackingType = 1 AND appType = ? AND inTracking = 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, appType);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
			final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
			final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
			final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
			final int _cursorIndexOfInTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "inTracking");
			final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
			final int _cursorIndexOfTotalUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUserTrackingMsgCount");
			final int _cursorIndexOfUnreadUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadUserTrackingMsgCount");
			final int _cursorIndexOfLatestTrackingMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "latestTrackingMsg");
			final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
			final int _cursorIndexOfAvatarUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
			final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
			final int _cursorIndexOfNotificationUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationUriStr");
			// Rows come back in whatever order SQLite returns them, since the query has no ORDER
			// BY.
			final List<TrackingEntity> _result = new ArrayList<TrackingEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TrackingEntity _item;
				final int _tmpTrackingType;
				_tmpTrackingType = _cursor.getInt(_cursorIndexOfTrackingType);
				_item = new TrackingEntity(_tmpTrackingType);
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final long _tmpCreateTimeStamp;
				_tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
				_item.setCreateTimeStamp(_tmpCreateTimeStamp);
				final String _tmpUserName;
				_tmpUserName = _cursor.getString(_cursorIndexOfUserName);
				_item.setUserName(_tmpUserName);
				final String _tmpPhoneNumber;
				_tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
				_item.setPhoneNumber(_tmpPhoneNumber);
				final String _tmpKeyWord;
				_tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
				_item.setKeyWord(_tmpKeyWord);
				final boolean _tmpInTracking;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfInTracking);
				_tmpInTracking = _tmp != 0;
				_item.setInTracking(_tmpInTracking);
				final int _tmpAppType;
				_tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
				_item.setAppType(_tmpAppType);
				final int _tmpTotalUserTrackingMsgCount;
				_tmpTotalUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfTotalUserTrackingMsgCount);
				_item.setTotalUserTrackingMsgCount(_tmpTotalUserTrackingMsgCount);
				final int _tmpUnreadUserTrackingMsgCount;
				_tmpUnreadUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfUnreadUserTrackingMsgCount);
				_item.setUnreadUserTrackingMsgCount(_tmpUnreadUserTrackingMsgCount);
				final String _tmpLatestTrackingMsg;
				_tmpLatestTrackingMsg = _cursor.getString(_cursorIndexOfLatestTrackingMsg);
				_item.setLatestTrackingMsg(_tmpLatestTrackingMsg);
				final String _tmpAvatarPath;
				_tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
				_item.setAvatarPath(_tmpAvatarPath);
				final long _tmpAvatarUpdateTime;
				_tmpAvatarUpdateTime = _cursor.getLong(_cursorIndexOfAvatarUpdateTime);
				_item.setAvatarUpdateTime(_tmpAvatarUpdateTime);
				final boolean _tmpNotify;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
				_tmpNotify = _tmp_1 != 0;
				_item.setNotify(_tmpNotify);
				final String _tmpNotificationUriStr;
				_tmpNotificationUriStr = _cursor.getString(_cursorIndexOfNotificationUriStr);
				_item.setNotificationUriStr(_tmpNotificationUriStr);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Unlike the other two readers, this one ignores inTracking, so it returns both tracked and
	 * untracked rows of the given type and app type.
	 */
	public List<TrackingEntity> getByTypeAndAppType(int trackingType, int appType) {
		final String _sql = "SELECT * FROM tracking WHERE trackingType = ? AND appType = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// trackingType is bound first and appType second, matching the placeholder order in the
		// SQL.
		_statement.bindLong(_argIndex, trackingType);
		_argIndex = 2;
		_statement.bindLong(_argIndex, appType);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
			final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
			final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
			final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
			final int _cursorIndexOfInTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "inTracking");
			final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
			final int _cursorIndexOfTotalUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUserTrackingMsgCount");
			final int _cursorIndexOfUnreadUserTrackingMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadUserTrackingMsgCount");
			final int _cursorIndexOfLatestTrackingMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "latestTrackingMsg");
			final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
			final int _cursorIndexOfAvatarUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUpdateTime");
			final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
			final int _cursorIndexOfNotificationUriStr = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationUriStr");
			final List<TrackingEntity> _result = new ArrayList<TrackingEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TrackingEntity _item;
				final int _tmpTrackingType;
				_tmpTrackingType = _cursor.getInt(_cursorIndexOfTrackingType);
				_item = new TrackingEntity(_tmpTrackingType);
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final long _tmpCreateTimeStamp;
				_tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
				_item.setCreateTimeStamp(_tmpCreateTimeStamp);
				final String _tmpUserName;
				_tmpUserName = _cursor.getString(_cursorIndexOfUserName);
				_item.setUserName(_tmpUserName);
				final String _tmpPhoneNumber;
				_tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
				_item.setPhoneNumber(_tmpPhoneNumber);
				final String _tmpKeyWord;
				_tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
				_item.setKeyWord(_tmpKeyWord);
				final boolean _tmpInTracking;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfInTracking);
				_tmpInTracking = _tmp != 0;
				_item.setInTracking(_tmpInTracking);
				final int _tmpAppType;
				_tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
				_item.setAppType(_tmpAppType);
				final int _tmpTotalUserTrackingMsgCount;
				_tmpTotalUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfTotalUserTrackingMsgCount);
				_item.setTotalUserTrackingMsgCount(_tmpTotalUserTrackingMsgCount);
				final int _tmpUnreadUserTrackingMsgCount;
				_tmpUnreadUserTrackingMsgCount = _cursor.getInt(_cursorIndexOfUnreadUserTrackingMsgCount);
				_item.setUnreadUserTrackingMsgCount(_tmpUnreadUserTrackingMsgCount);
				final String _tmpLatestTrackingMsg;
				_tmpLatestTrackingMsg = _cursor.getString(_cursorIndexOfLatestTrackingMsg);
				_item.setLatestTrackingMsg(_tmpLatestTrackingMsg);
				final String _tmpAvatarPath;
				_tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
				_item.setAvatarPath(_tmpAvatarPath);
				final long _tmpAvatarUpdateTime;
				_tmpAvatarUpdateTime = _cursor.getLong(_cursorIndexOfAvatarUpdateTime);
				_item.setAvatarUpdateTime(_tmpAvatarUpdateTime);
				final boolean _tmpNotify;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
				_tmpNotify = _tmp_1 != 0;
				_item.setNotify(_tmpNotify);
				final String _tmpNotificationUriStr;
				_tmpNotificationUriStr = _cursor.getString(_cursorIndexOfNotificationUriStr);
				_item.setNotificationUriStr(_tmpNotificationUriStr);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Updates every entity in one transaction, so a failure on any of them rolls back the earlier
	 * ones. Returns the total of matched rows: for example, 3 for three stored ids, and 0 for an
	 * empty list.
	 */
	public int updateAll(List<TrackingEntity> trackingList) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			_total += __updateAdapterOfTrackingEntity.handleMultiple(trackingList);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
		return _total;
	}
}
