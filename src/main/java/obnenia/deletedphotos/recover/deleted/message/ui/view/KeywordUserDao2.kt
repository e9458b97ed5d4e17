package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * Declares no queries of its own; it only serves as a Room DAO type.
 */
@Dao
interface KeywordUserDao2 : KeywordUserDao
