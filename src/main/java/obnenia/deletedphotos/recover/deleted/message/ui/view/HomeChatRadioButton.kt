/*
 * Radio button that holds three UnreadCounter caches selected by category type. putUnreadCount
 * stores a count under a key in the chosen cache, and it refreshes the badge from that cache's
 * total only for the primary category.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet

class HomeChatRadioButton(context: Context, attr: AttributeSet?) :
    HomeRadioButton(context, attr) {

    val primaryUnread = UnreadCounter()
    val secondaryUnread = UnreadCounter()
    val tertiaryUnread = UnreadCounter()

    /**
     * Same effect as showUnreadCount: it clears the dot and redraws with the given count.
     */
    fun updateUnreadNum(counts: Int) {
        dotVisible = false
        unreadNum = counts
        invalidate()
    }

    fun putUnreadCount(type: Int, key: Int, unreadCount: Int) {

        var targetCache = primaryUnread

        // 0 and 1 select the first two caches, and any other value falls to the third.
        when (type) {
            0 -> {
                targetCache = primaryUnread
            }
            1 -> {
                targetCache = secondaryUnread
            }
            else -> {
                targetCache = tertiaryUnread
            }
        }

        targetCache.unreadMap[key] = unreadCount

        if (type == AppConstants.PRIMARY_CATEGORY) {
            showUnreadCount(targetCache.total())
        }
    }
}
