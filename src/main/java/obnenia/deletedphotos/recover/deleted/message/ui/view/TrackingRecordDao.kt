package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.room.Dao

/**
 * The name TrackingRecordDaoImpl implements; its queries are those of ChatDao3.
 */
@Dao
interface TrackingRecordDao : ChatDao3
