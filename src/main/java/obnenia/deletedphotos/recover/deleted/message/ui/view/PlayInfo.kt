/*
 * Mutable pair of a list position and a media item, defaulting to -1 and null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

data class PlayInfo(var position: Int = -1, var item: MediaBean? = null)
