package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

/** Writes a tracking row back to the database (blocking: call it off the main thread). */
fun persistEntity(entity: TrackingEntity) {
    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao().update(entity)
}
