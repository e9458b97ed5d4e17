/*
 * Base for handlers that receive posted and removed notifications from the given
 * NotificationListenerService, which subclasses implement. classifyNotification uses
 * AppBadgeRegistry to tag each notification as a target app or not. It returns one shared mutable
 * Target, so a caller must read it before the next classification overwrites it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

abstract class NotificationFilter(var service: NotificationListenerService) {
    var listener: RingtonePlayer? = null

    val rankerKey: String = "0|com.whatsapp|g:ranker_group3"
    val summaryKey: String = "0|com.whatsapp|3|null|"

    val targetState: Target =
        Target(targetAppType = -1, isTarget = false)

    // Reuses a single Target instance, updated in place for each notification.
    fun classifyNotification(statusBarNotif: StatusBarNotification): Target {
        // This is a prefix test on the registry value: it passes only when targetPackages begins
        // with this notification's package name, and the app type then comes from appTypeOf.
        if (AppBadgeRegistry.targetPackages.startsWith(statusBarNotif.packageName)) {
            targetState.isTarget = true
            targetState.targetAppType = AppBadgeRegistry.appTypeOf(statusBarNotif.packageName)
            return targetState
        }
        // isTarget false with type -1 marks a non-target, the same values targetState starts with.
        targetState.isTarget = false
        targetState.targetAppType = -1
        return targetState
    }

    abstract fun onNotificationRemoved(
        sbn: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap?
    )

    abstract fun onNotificationPosted(
        sbn: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap?
    )

    data class Target(var isTarget: Boolean, var targetAppType: Int)
}
