/*
 * Read-only value of a visibility flag, a top position and a user size.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

public data class ChatRelativeAdSizeInfo(val isVisible: Boolean, val rvChatTop: Int, val userSize: Int)
