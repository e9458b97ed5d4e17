package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Chats of the user table, the type AppDatabase.userDao() returns; UserDaoImpl implements it.
 */
@Dao
interface ChatDao2 {
    fun insertUser(user: UserEntity)
    fun updateUser(user: UserEntity): Int
    fun deleteUsers(users: List<@JvmSuppressWildcards UserEntity>): Int
    fun getUser(userName: String?, appType: Int, tag: String?): UserEntity?
    fun getAllUsers(appType: Int): List<UserEntity>
}
