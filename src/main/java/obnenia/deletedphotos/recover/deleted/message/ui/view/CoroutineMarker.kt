package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Adds no members beyond those of MappedMarker.
 */
interface CoroutineMarker: MappedMarker
