package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Declares no members; types use it purely as a marker.
 */
interface EmptyMarker2
