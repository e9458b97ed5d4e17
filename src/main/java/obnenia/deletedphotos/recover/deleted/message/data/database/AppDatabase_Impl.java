package obnenia.deletedphotos.recover.deleted.message.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao2;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao3;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserDao;
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserDao2;
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserDao3;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingDao;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingRecordDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDaoImpl;

/**
 * The AppDatabase that Room.databaseBuilder loads (by the name AppDatabase_Impl). It creates the
 * version 5 tables, checks an opened or migrated file against them, and hands out the DAO
 * implementations of ui.view, each built once on first use. chatDao() and keywordUserDao() share
 * the one KeywordUserDao3.
 */
public final class AppDatabase_Impl extends AppDatabase {
	private static final String[] TABLE_NAMES = {"user", "chat", "media", "tracking", "tracking_record", "keyword_user"};

	/**
	 * Version 5 tables. Columns come in the order a version 1 file has them after Migration1To2 to
	 * Migration4To5, with the same defaults; tracking, tracking_record and keyword_user are the
	 * tables Migration3o4 creates.
	 */
	static final String[] CREATE_TABLES = {
			"CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT NOT NULL, `avatarPath` TEXT, `lastMessage` TEXT, `lastUpdateTime` INTEGER NOT NULL, `lastMessageTime` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL DEFAULT 0, `appType` INTEGER NOT NULL DEFAULT 0, `totalMsgCount` INTEGER NOT NULL DEFAULT 1, `avatarUpdateTime` INTEGER NOT NULL DEFAULT 0, `totalKeyWordDetectingMsgCount` INTEGER NOT NULL DEFAULT 0, `unreadKeyWordDetectingMsgCount` INTEGER NOT NULL DEFAULT 0, `latestKeyWordDetectingMsg` TEXT, `tag` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`userName`))",
			"CREATE TABLE IF NOT EXISTS `chat` (`timeStamp` INTEGER NOT NULL, `userName` TEXT, `avatarPath` TEXT, `message` TEXT, `hasWithdrawn` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `fromUser` TEXT NOT NULL DEFAULT \"\", `isGroupConversation` INTEGER NOT NULL DEFAULT 0, `appType` INTEGER NOT NULL DEFAULT 0, `showIn` INTEGER NOT NULL DEFAULT 1, `userTrackingRecordAttachCount` INTEGER NOT NULL DEFAULT 0, `tag` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`timeStamp`))",
			"CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `absolutePath` TEXT, `originAbsPath` TEXT, `fileType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `author` TEXT, `copied` INTEGER NOT NULL, `downloadSuc` INTEGER NOT NULL, `mimeType` TEXT, `createTime` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `fileHashCode` INTEGER NOT NULL, `length` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `appType` INTEGER NOT NULL DEFAULT 0, `unread` INTEGER NOT NULL DEFAULT 1, `deleteByCleaner` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
			"CREATE TABLE IF NOT EXISTS `tracking` (`id` INTEGER NOT NULL DEFAULT 0, `trackingType` INTEGER NOT NULL DEFAULT -1, `createTimeStamp` INTEGER NOT NULL DEFAULT 0, `userName` TEXT, `phoneNumber` TEXT, `keyWord` TEXT, `inTracking` INTEGER NOT NULL DEFAULT 0, `appType` INTEGER NOT NULL DEFAULT 0, `totalUserTrackingMsgCount` INTEGER NOT NULL DEFAULT 0, `unreadUserTrackingMsgCount` INTEGER NOT NULL DEFAULT 0, `latestTrackingMsg` TEXT, `avatarPath` TEXT, `avatarUpdateTime` INTEGER NOT NULL DEFAULT 0, `notify` INTEGER NOT NULL DEFAULT 1, `notificationUriStr` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`id`))",
			"CREATE TABLE IF NOT EXISTS `tracking_record` (`id` INTEGER NOT NULL DEFAULT 0, `trackingId` INTEGER NOT NULL DEFAULT 0, `userName` TEXT NOT NULL DEFAULT \"\", `chatTimeStamp` INTEGER NOT NULL DEFAULT 0, `appType` INTEGER NOT NULL DEFAULT 0, `trackingType` INTEGER NOT NULL DEFAULT 0, `unread` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))",
			"CREATE TABLE IF NOT EXISTS `keyword_user` (`id` INTEGER NOT NULL DEFAULT 0, `trackingId` INTEGER NOT NULL DEFAULT 0, `userName` TEXT NOT NULL DEFAULT \"\", `totalKeyWordDetectingMsgCount` INTEGER NOT NULL DEFAULT 0, `unreadKeyWordDetectingMsgCount` INTEGER NOT NULL DEFAULT 0, `latestKeyWordDetectingMsg` TEXT, `latestMsgUpdateTimeStamp` INTEGER NOT NULL DEFAULT 0, `notify` INTEGER NOT NULL DEFAULT 1, `notificationUriStr` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`id`))",
	};
	static final String IDENTITY_HASH = "ee3c09054bfea65888207cb68c11da48";

	/**
	 * The tables as the entities and DAO implementations use them, for Room's schema check.
	 */
	static List<TableInfo> expectedTables() {
		final List<TableInfo> _tables = new ArrayList<TableInfo>();
		final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
		_columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("avatarPath", new TableInfo.Column("avatarPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("totalMsgCount", new TableInfo.Column("totalMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("avatarUpdateTime", new TableInfo.Column("avatarUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("totalKeyWordDetectingMsgCount", new TableInfo.Column("totalKeyWordDetectingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("unreadKeyWordDetectingMsgCount", new TableInfo.Column("unreadKeyWordDetectingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("latestKeyWordDetectingMsg", new TableInfo.Column("latestKeyWordDetectingMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsUser.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("user", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(12);
		_columnsChat.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("avatarPath", new TableInfo.Column("avatarPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("hasWithdrawn", new TableInfo.Column("hasWithdrawn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("fromUser", new TableInfo.Column("fromUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("isGroupConversation", new TableInfo.Column("isGroupConversation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("showIn", new TableInfo.Column("showIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("userTrackingRecordAttachCount", new TableInfo.Column("userTrackingRecordAttachCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsChat.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("chat", _columnsChat, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(19);
		_columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("originAbsPath", new TableInfo.Column("originAbsPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("copied", new TableInfo.Column("copied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("downloadSuc", new TableInfo.Column("downloadSuc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("fileHashCode", new TableInfo.Column("fileHashCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsMedia.put("deleteByCleaner", new TableInfo.Column("deleteByCleaner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("media", _columnsMedia, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(15);
		_columnsTracking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("trackingType", new TableInfo.Column("trackingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("keyWord", new TableInfo.Column("keyWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("inTracking", new TableInfo.Column("inTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("totalUserTrackingMsgCount", new TableInfo.Column("totalUserTrackingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("unreadUserTrackingMsgCount", new TableInfo.Column("unreadUserTrackingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("latestTrackingMsg", new TableInfo.Column("latestTrackingMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("avatarPath", new TableInfo.Column("avatarPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("avatarUpdateTime", new TableInfo.Column("avatarUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTracking.put("notificationUriStr", new TableInfo.Column("notificationUriStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("tracking", _columnsTracking, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		final HashMap<String, TableInfo.Column> _columnsTrackingRecord = new HashMap<String, TableInfo.Column>(7);
		_columnsTrackingRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("trackingId", new TableInfo.Column("trackingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("chatTimeStamp", new TableInfo.Column("chatTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("trackingType", new TableInfo.Column("trackingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsTrackingRecord.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("tracking_record", _columnsTrackingRecord, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		final HashMap<String, TableInfo.Column> _columnsKeywordUser = new HashMap<String, TableInfo.Column>(9);
		_columnsKeywordUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("trackingId", new TableInfo.Column("trackingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("totalKeyWordDetectingMsgCount", new TableInfo.Column("totalKeyWordDetectingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("unreadKeyWordDetectingMsgCount", new TableInfo.Column("unreadKeyWordDetectingMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("latestKeyWordDetectingMsg", new TableInfo.Column("latestKeyWordDetectingMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("latestMsgUpdateTimeStamp", new TableInfo.Column("latestMsgUpdateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_columnsKeywordUser.put("notificationUriStr", new TableInfo.Column("notificationUriStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		_tables.add(new TableInfo("keyword_user", _columnsKeywordUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
		return _tables;
	}

	private volatile ChatDao2 _userDao;
	private volatile ChatDao _mediaDao;
	private volatile KeywordUserDao3 _keywordUserDao;
	private volatile TrackingDao _trackingDao;
	private volatile ChatDao3 _trackingRecordDao;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				for (String _sql : CREATE_TABLES) {
					db.execSQL(_sql);
				}
				db.execSQL(RoomMasterTable.CREATE_QUERY);
				db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				for (String _table : TABLE_NAMES) {
					db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
				}
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				mDatabase = db;
				internalInitInvalidationTracker(db);
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(db);
					}
				}
			}

			@Override
			public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			/**
			 * Column names, nullability, primary keys and type affinity must match; defaults are
			 * not compared, as Room does for entities that declare none.
			 */
			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				for (TableInfo _expected : expectedTables()) {
					final TableInfo _existing = TableInfo.read(db, _expected.name);
					if (!_expected.equals(_existing)) {
						return new RoomOpenHelper.ValidationResult(false, _expected.name + "(" + _expected.name + ").\n Expected:\n" + _expected + "\n Found:\n" + _existing);
					}
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, IDENTITY_HASH);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_NAMES);
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			for (String _table : TABLE_NAMES) {
				_db.execSQL("DELETE FROM `" + _table + "`");
			}
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	@NonNull
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(ChatDao2.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(KeywordUserDao2.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(TrackingDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(ChatDao3.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(KeywordUserDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<Migration>();
	}

	@Override
	public ChatDao2 userDao() {
		if (_userDao != null) {
			return _userDao;
		}
		synchronized (this) {
			if (_userDao == null) {
				_userDao = new UserDaoImpl(this);
			}
			return _userDao;
		}
	}

	@Override
	public ChatDao mediaDao() {
		if (_mediaDao != null) {
			return _mediaDao;
		}
		synchronized (this) {
			if (_mediaDao == null) {
				_mediaDao = new ChatDaoImpl(this);
			}
			return _mediaDao;
		}
	}

	@Override
	public KeywordUserDao2 chatDao() {
		return keywordUserDao3();
	}

	@Override
	public KeywordUserDao keywordUserDao() {
		return keywordUserDao3();
	}

	private KeywordUserDao3 keywordUserDao3() {
		if (_keywordUserDao != null) {
			return _keywordUserDao;
		}
		synchronized (this) {
			if (_keywordUserDao == null) {
				_keywordUserDao = new KeywordUserDao3(this);
			}
			return _keywordUserDao;
		}
	}

	@Override
	public TrackingDao trackingDao() {
		if (_trackingDao != null) {
			return _trackingDao;
		}
		synchronized (this) {
			if (_trackingDao == null) {
				_trackingDao = new TrackingDaoImpl(this);
			}
			return _trackingDao;
		}
	}

	@Override
	public ChatDao3 trackingRecordDao() {
		if (_trackingRecordDao != null) {
			return _trackingRecordDao;
		}
		synchronized (this) {
			if (_trackingRecordDao == null) {
				_trackingRecordDao = new TrackingRecordDaoImpl(this);
			}
			return _trackingRecordDao;
		}
	}
}
