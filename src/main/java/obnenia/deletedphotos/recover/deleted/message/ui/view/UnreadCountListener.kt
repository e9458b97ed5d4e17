package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Shows the media tab's unread count on the main screen's media button. */
class UnreadCountListener(private val host: UnreadCountObserverHost) : Observer<UnreadCount> {
    override fun onChanged(value: UnreadCount) {
        (host.fragment.activity as? MainActivity)?.binding?.rbMedia?.showUnreadCount(value.count)
    }
}
