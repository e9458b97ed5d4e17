package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

/** Result of adding a contact: state 1 added (entity holds the new row), 2 the number is already tracked. */
class ContactResult(var state: Int, var entity: TrackingEntity?)
