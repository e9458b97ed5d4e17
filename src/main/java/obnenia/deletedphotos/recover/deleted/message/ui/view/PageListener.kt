package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A parent page that shows the unread counts of its chat and media pages. */
interface PageListener {
    fun releaseFragments()

    fun onChatUnreadChanged(i: Int)

    fun onMediaUnreadChanged(i: Int)
}
