package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The row id MediaRecoveryCenter.saveMediaRecord wrote (0 when nothing changed) and the record. */
class SaveResult(val generatedId: Int, val record: MediaFile2?)
