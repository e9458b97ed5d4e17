package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

/** A keyword tracking that a message matched, with the record to store for it. */
class KeywordMatch(val entity: TrackingEntity, val record: KeywordUserEntity) {
    val tracking: TrackingEntity get() = entity
}
