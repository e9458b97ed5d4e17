/*
 * Declares the Room access to the chat message table. Callers insert, update and delete messages,
 * and query them by user name and app type or by timestamp.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Messages of the chat table; ChatDaoImpl implements it and AppDatabase.mediaDao() hands it out.
 */
@Dao
interface ChatDao {
    fun insert(chat: ChatEntity)
    fun deleteMultiple(list: List<@JvmSuppressWildcards ChatEntity>)
    fun updateMultiple(list: List<@JvmSuppressWildcards ChatEntity>)
    fun update(chat: ChatEntity)
    fun updateShowInAndCount(timestamp: Long, showIn: Int, count: Int)
    fun updateShowIn(timestamp: Long, showIn: Int)
    fun deleteByTimeStamp(timestamp: Long)
    /**
     * The nullable return means no message may match the given timestamp, user name and app type.
     */
    fun findByKey(timestamp: Long, userName: String?, appType: Int): ChatEntity?
    fun findDuplicates(userName: String?, timeStamp: String?, message: String?, appType: Int): List<ChatEntity>
    fun getVisibleByUser(userName: String?, appType: Int): List<ChatEntity>
    fun getByUserAndTag(userName: String?, appType: Int, tag: String?, limit: Int): List<ChatEntity>
    fun getWithdrawnUnread(userName: String?, appType: Int): List<ChatEntity>
    fun countVisible(userName: String?, appType: Int): Long
}
