/*
 * Keeps one MessageCache per app type, created on first request, and passes message saving through
 * to receiveNotification.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/** Message caches of the apps other than the WhatsApp variants, one per app type. */
object MessageCacheRegistry {
    private val caches = HashMap<Int, MessageCache>()

    /**
     * Lookup and creation both run under a lock on the map, so concurrent first calls for a type
     * get the same cache.
     */
    @JvmStatic
    fun cacheFor(appType: Int): MessageCache = synchronized(caches) { caches.getOrPut(appType) { MessageCache(appType) } }

    /**
     * saveMessages only forwards its arguments unchanged.
     */
    @JvmStatic
    fun saveMessages(
        newMessages: ArrayList<MessageCache.CachedMessage>,
        extras: Bundle,
        user: UserEntity,
        deletedMessages: ArrayList<MessageCache.CachedMessage>,
        service: NotificationListenerService,
        userName: String?,
        sbn: StatusBarNotification
    ) = receiveNotification(newMessages, extras, user, deletedMessages, service, userName, sbn)
}
