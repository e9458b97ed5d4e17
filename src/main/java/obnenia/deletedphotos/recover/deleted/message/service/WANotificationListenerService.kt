package obnenia.deletedphotos.recover.deleted.message.service

import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationFilter
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationMessageDetector
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationMessageDetector2

/**
 * The notification listener the user grants access to. Each posted or removed notification goes to
 * the detector: the MessagingStyle one from Android 7, the older one before.
 */
class WANotificationListenerService : NotificationListenerService() {
    private var filter: NotificationFilter? = null

    override fun onCreate() {
        super.onCreate()
        filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationMessageDetector(this)
        } else {
            NotificationMessageDetector2(this)
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        filter?.onNotificationPosted(sbn, rankingMap)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        filter?.onNotificationRemoved(sbn, rankingMap)
    }
}
