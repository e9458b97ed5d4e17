/*
 * Open class with no members, usable as a marker base.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

internal open class EmptyMarker
