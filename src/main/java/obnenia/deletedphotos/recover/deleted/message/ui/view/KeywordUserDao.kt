/*
 * Declares the calls on keyword_user rows (KeywordUser2): a lookup by tracking id and user name,
 * an insert, a full update, and delete and field updates by id.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Users of the keyword_user table; KeywordUserDao3 implements it through KeywordUserDao2.
 */
@Dao
interface KeywordUserDao {
    fun deleteById(id: Long): Int
    fun updateMsgInfo(total: Int, unread: Int, latestMsg: String?, id: Long): Int
    fun updateNotify(notify: Boolean, id: Long): Int
    fun insert(keywordUser2: KeywordUser2): Long
    fun update(keywordUser2: KeywordUser2): Int
    /**
     * Returns null when no row has both this tracking id and this user name.
     */
    fun findByTrackingIdAndUserName(trackingId: Long, userName: String?): KeywordUser2?
}
