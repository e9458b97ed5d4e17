package obnenia.deletedphotos.recover.deleted.message.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationFilter
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationMessageDetector

/**
 * The notification listener the user grants access to. Each posted or removed notification goes to
 * the MessagingStyle detector (NotificationCompat reads that style on every API level). The older
 * text-lines detector, NotificationMessageDetector2, is not built (see the README).
 */
class WANotificationListenerService : NotificationListenerService() {
    private var filter: NotificationFilter? = null

    override fun onCreate() {
        super.onCreate()
        filter = NotificationMessageDetector(this)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        filter?.onNotificationPosted(sbn, rankingMap)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        filter?.onNotificationRemoved(sbn, rankingMap)
    }
}
