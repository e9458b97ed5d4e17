package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Duration and author tag read from a media file by MediaRecoveryCenter.readMediaMetadata. */
class MetadataResult(val durationMs: Long, val mimeType: String)
