package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Unread counts of one category of a tab, by key; the badge shows their sum. */
class UnreadCounter {
    val unreadMap = HashMap<Int, Int>()

    fun total(): Int = unreadMap.values.sum()

    fun clear() = unreadMap.clear()
}
