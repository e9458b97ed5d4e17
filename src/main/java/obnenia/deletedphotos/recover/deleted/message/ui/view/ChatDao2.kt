/*
 * Declares the data access for chats stored as UserEntity rows and for media file records stored
 * as MediaFile2 rows, most of them looked up by app type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Chats of the user table and the backed-up files of the media table, the type AppDatabase.userDao() returns; UserDaoImpl implements it.
 */
@Dao
interface ChatDao2 {
    fun insertUser(user: UserEntity)
    fun updateUser(user: UserEntity): Int
    fun deleteUsers(users: List<@JvmSuppressWildcards UserEntity>): Int
    /**
     * Null when no chat matches the given name, app type and tag.
     */
    fun getUser(userName: String?, appType: Int, tag: String?): UserEntity?
    fun getAllUsers(appType: Int): List<UserEntity>
    fun queryRecords(fileType: Int, includeSubfolders: Boolean, isSent: Boolean, scanMode: Int): List<MediaFile2>
    /**
     * Null when no record has that origin path for the given file type and app type.
     */
    fun findRecord(originAbsPath: String?, fileType: Int, appType: Int): MediaFile2?
    fun findFile(fileName: String, fileType: Int, appType: Int): MediaFile2?
    fun upsert(mediaFile: MediaFile2): Long
    fun updateMediaFiles(mediaFile: MediaFile2)
    fun markRead(mediaFile: MediaFile2): Int
    fun queryMedia(fileType: Int, deleted: Boolean, downloaded: Boolean, appType: Int): List<MediaFile2>
    fun update(file: MediaFile2): Int
    fun deleteRecords(file: MediaFile2): Int
    fun countUnreadMedia(fileType: Int, appType: Int): Int
}
