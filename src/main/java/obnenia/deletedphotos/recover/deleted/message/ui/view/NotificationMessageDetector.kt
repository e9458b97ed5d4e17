package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Notification
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventBus
import util.HashUtils
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageCache.CachedMessage

class NotificationMessageDetector(service: NotificationListenerService) :
    NotificationFilter(service) {

    /** Hears when a tracked contact or keyword should alert (by phone number) and when a save ended. */
    interface MessageListener {
        fun onNotify(phoneNumber: String?)
        fun onUpdated()
    }

    var messageListener: MessageListener? = null

    /** Per-app in-memory message caches: plain, WA4B and GBWA respectively */
    @JvmField
    val plainCache = MessageCache(0)
    @JvmField
    val wa4bCache  = MessageCache(1)
    @JvmField
    val gbwaCache  = MessageCache(2)

    /**
     * Any type other than 1 or 2 shares the plain cache. Other apps use MessageCacheRegistry
     * instead.
     */
    fun cacheFor(notificationType: Int): MessageCache = when (notificationType) {
        1    -> wa4bCache
        2    -> gbwaCache
        else -> plainCache
    }

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?) {
        val classification = classifyNotification(sbn)
        if (!classification.isTarget) {
            return
        }

        val targetNumb = classification.targetAppType
        // Messages of WhatsApp variants are cached and stored per tag, and recordNotification
        // dereferences the tag, so posts without a tag are dropped here. Other apps fall back to
        // the notification id.
        if (targetNumb < AppConstants.SUPPORTED_APPS.size && sbn.tag == null) {
            return
        }
        // The work runs on the IO pool, not on the listener callback. Two posts for the same tag
        // can therefore be processed concurrently and in any order.
        GlobalScope.launch(Dispatchers.IO) {
            if (targetNumb >= AppConstants.SUPPORTED_APPS.size) {
                recordOtherAppNotification(
                    service = service,
                    sbn = sbn,
                    targetAppType = targetNumb,
                )
                return@launch
            }

            try {
                recordNotification(
                    sbn = sbn,
                    notificationType = targetNumb,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?) {
        val classification = classifyNotification(sbn)
        if (!classification.isTarget) return

        val notificationType = classification.targetAppType
        if (notificationType >= AppConstants.SUPPORTED_APPS.size) {
            // The key must be built the same way as in recordOtherAppNotification: tag, or the id
            // when there is no tag.
            val tag = sbn.tag ?: sbn.id.toString()
            val cache = MessageCacheRegistry.cacheFor(notificationType)
            cache.getMessages(tag).clear()
            return
        }

        // The cache is emptied for this tag, so the next post for the same tag starts with an
        // empty cache and takes the database resync branch.
        if (sbn.tag == null) return
        val tag = sbn.tag
        val cache  = cacheFor(notificationType)
        val messages = cache.getMessages(tag!!)
        val before = messages.size
        messages.clear()
    }

    /**
     * Handles a notification of an app that is not one of the WhatsApp variants.
     */
    private fun recordOtherAppNotification(
        service: NotificationListenerService,
        sbn: StatusBarNotification,
        targetAppType: Int,
    ) {
        var groupName = ""
        val tag = sbn.tag ?: sbn.id.toString()
        val notification = sbn.notification ?: return
        var newMessages = ArrayList<CachedMessage>()
        try {
            // Extraction failures are printed and swallowed. An empty result falls through to the
            // Instagram line parsing.
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
                ?.messages?.forEach { messagingMessage ->
                    newMessages.add(
                        CachedMessage(
                            timestamp = messagingMessage.timestamp,
                            text = messagingMessage.text?.toString() ?: "",
                            sender = messagingMessage.sender?.toString() ?: ""))
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Instagram posts plain text lines of the form "sender\uff1amessage" instead of a messaging style
        if (newMessages.isEmpty()) {
            val appInfo = AppInfoProvider.getAppInfo(targetAppType)
            if (TextUtils.equals("com.instagram.android", appInfo?.packageName)) {
                newMessages = ArrayList()
                val lineExtras: Bundle? = NotificationCompat.getExtras(notification)
                if (lineExtras != null) {
                    val lines = ArrayList<CharSequence>()
                    // Inbox-style EXTRA_TEXT_LINES are preferred. The single EXTRA_TEXT is used
                    // only when no lines are present.
                    if (lineExtras.containsKey(Notification.EXTRA_TEXT_LINES)) {
                        lineExtras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.forEach { lines.add(it) }
                    } else if (lineExtras.containsKey(Notification.EXTRA_TEXT)) {
                        lineExtras.getCharSequence(Notification.EXTRA_TEXT)?.let { lines.add(it) }
                    }
                    if (lines.isNotEmpty()) {
                        val title = if (lineExtras.containsKey(Notification.EXTRA_TITLE)) {
                            lineExtras.getCharSequence(Notification.EXTRA_TITLE)
                        } else {
                            null
                        }
                        // parts of the sender prefix that differ from the title
                        val suffixes = ArrayList<String>()
                        if (title != null) {
                            lines.forEach { line ->
                                if (line.contains("\uff1a") && line.startsWith(title)) {
                                    val head = line.split("\uff1a")[0]
                                    val titleText = title.toString()
                                    val suffix = if (head.length >= titleText.length) {
                                        head.substring(titleText.length)
                                    } else {
                                        titleText.substring(head.length)
                                    }
                                    if (!suffixes.contains(suffix)) {
                                        suffixes.add(suffix)
                                    }
                                }
                            }
                        }
                        lines.forEach { line ->
                            if (!line.contains("\uff1a")) return@forEach
                            // Only the text between the first and the second separator becomes the
                            // message.
                            val parts = line.split("\uff1a")
                            var senderName = parts[0]
                            suffixes.forEach { suffix ->
                                if (senderName.endsWith(suffix)) {
                                    senderName = senderName.replace(suffix, "")
                                }
                            }
                            // Timestamp 0 marks a message without a time, which routes it to the
                            // untimed branch below.
                            newMessages.add(CachedMessage(timestamp = 0L, text = parts[1], sender = senderName))
                        }
                    }
                }
            }
        }
        if (newMessages.size == 0) {
            return
        }
        // earliest timestamp among the messages
        var now = 0L
        newMessages.forEach {
            if (now != 0L && it.timestamp >= now) return@forEach
            now = it.timestamp
        }
        val currentMessages = ArrayList<CachedMessage>()
        currentMessages.addAll(newMessages)
        val cache = MessageCacheRegistry.cacheFor(targetAppType)
        val cachedMessages = cache.getMessages(tag)
        val extras = notification.extras
        var sender = extras.getString(Notification.EXTRA_TITLE) ?: ""
        // A title containing the separator keeps only the part after its first occurrence.
        if (sender.contains('\uff1a')) {
            sender = sender.substring(sender.indexOf('\uff1a') + 1)
        }
        val userName = StringUtils.normalizeName(sender, targetAppType)
        val isGroupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
        if (isGroupConversation) {
            val groupNameOrigin = extras.getString(Notification.EXTRA_CONVERSATION_TITLE) ?: ""
            groupName = StringUtils.normalizeName(normalizeUserName(groupNameOrigin), targetAppType)
        }

        val toBeInserted = ArrayList<CachedMessage>()
        val toBeUpdated = ArrayList<CachedMessage>()
        if (currentMessages.size > 0) {
            if (currentMessages[0].timestamp > 0L) {
                // The cache is resynced from the database when it is empty, which happens on the
                // first post after start or after onNotificationRemoved. It is also resynced when
                // the cache holds at least 7 messages and the notification carries exactly 7. The
                // query asks for currentMessages.size + 1 stored rows.
                if ((cachedMessages.size == 0 && currentMessages.size > 0) || (cachedMessages.size >= 7 && currentMessages.size == 7)) {
                    val chats = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().getByUserAndTag(userName, targetAppType, tag, currentMessages.size + 1)
                    //合并两个队列
                    var currentMsgCount = currentMessages.size
                    // Each stored row can match at most one notification message. Afterwards
                    // currentMsgCount is the number of notification messages not yet in the
                    // database.
                    if (chats.isNotEmpty()) {
                        val removedList = ArrayList<ChatEntity>()
                        removedList.addAll(chats)
                        currentMessages.forEach { current ->
                            val iterator = removedList.iterator()
                            while (iterator.hasNext()) {
                                val it = iterator.next()
                                if (it.timeStamp == current.timestamp && it.message == current.text && it.userName == current.sender) {
                                    iterator.remove()
                                    currentMsgCount--
                                    break
                                }
                            }
                        }
                    }
                    // The cache is replaced by the stored rows, so the diff below treats messages
                    // already in the database as known instead of inserting them again.
                    if (chats.isNotEmpty() || currentMsgCount != 0) {
                        cachedMessages.clear()
                        chats.forEach {
                            cachedMessages.add(CachedMessage(timestamp = it.timeStamp, text = it.message, sender = it.userName))
                        }
                    }
                }
                // Diff step: a notification message and a cached one pair off when timestamp and
                // text both match, and each pair is removed from both lists. Sender is not
                // compared. What is left in toBeInserted is new, and what is left in toBeUpdated
                // was cached but is gone from the notification. Example: cache [(1,"hi"),(2,"yo")]
                // and notification [(2,"yo"),(3,"ok")] give insert [(3,"ok")] and update
                // [(1,"hi")].
                toBeInserted.addAll(currentMessages)
                toBeUpdated.addAll(cachedMessages)
                try {
                    val iterator = toBeInserted.iterator()
                    while (iterator.hasNext()) {
                        val inserter = iterator.next()
                        var removed = false
                        val updaterIterator = toBeUpdated.iterator()
                        while (updaterIterator.hasNext()) {
                            val it = updaterIterator.next()
                            if (it.timestamp == inserter.timestamp && it.text == inserter.text) {
                                updaterIterator.remove()
                                removed = true
                                break
                            }
                        }
                        if (removed) {
                            iterator.remove()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Untimed messages, such as Instagram lines with timestamp 0, are checked against
                // the database one by one instead of being resynced.
                if (cachedMessages.size == 0) {
                    currentMessages.forEach { current ->
                        val chats: List<ChatEntity>? = if (current.timestamp == 0L) {
                            // A single untimed message is looked up by sender, app type and text,
                            // newest row first, with at most one row.
                            if (currentMessages.size == 1) {
                                val database = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                                val query = RoomSQLiteQuery.acquire(
                                    "SELECT * FROM chat WHERE userName = ? AND appType = ? AND message = ? ORDER BY timeStamp DESC LIMIT ?",
                                    4)
                                query.bindString(1, current.sender)
                                query.bindLong(2, targetAppType.toLong())
                                query.bindString(3, current.text)
                                query.bindLong(4, 1L)
                                // DBUtil.query is a blocking call and must not run inside a
                                // suspending Room transaction. This assertion throws if it does.
                                database.assertNotSuspendingTransaction()
                                val cursor: Cursor = dbQuery(database, query, false, null)
                                try {
                                    val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
                                    val userNameIndex = getColumnIndexOrThrow(cursor, "userName")
                                    val avatarPathIndex = getColumnIndexOrThrow(cursor, "avatarPath")
                                    val tagIndex = getColumnIndexOrThrow(cursor, "tag")
                                    val messageIndex = getColumnIndexOrThrow(cursor, "message")
                                    val hasWithdrawnIndex = getColumnIndexOrThrow(cursor, "hasWithdrawn")
                                    val hasReadIndex = getColumnIndexOrThrow(cursor, "hasRead")
                                    val fromUserIndex = getColumnIndexOrThrow(cursor, "fromUser")
                                    val isGroupConversationIndex = getColumnIndexOrThrow(cursor, "isGroupConversation")
                                    val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
                                    val showInIndex = getColumnIndexOrThrow(cursor, "showIn")
                                    val attachCountIndex = getColumnIndexOrThrow(cursor, "userTrackingRecordAttachCount")
                                    val result = ArrayList<ChatEntity>(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val chat = ChatEntity(cursor.getLong(timeStampIndex))
                                        chat.userName = cursor.getString(userNameIndex)
                                        chat.avatarPath = cursor.getString(avatarPathIndex)
                                        chat.tag = cursor.getString(tagIndex)
                                        chat.message = cursor.getString(messageIndex)
                                        chat.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
                                        chat.hasRead = cursor.getInt(hasReadIndex) != 0
                                        chat.fromUser = cursor.getString(fromUserIndex)
                                        chat.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
                                        chat.appType = cursor.getInt(appTypeIndex)
                                        chat.showIn = cursor.getInt(showInIndex)
                                        chat.userTrackingRecordAttachCount = cursor.getInt(attachCountIndex)
                                        result.add(chat)
                                    }
                                    result
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } else {
                                null
                            }
                        } else {
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().findDuplicates(current.sender, current.timestamp.toString(), current.text, targetAppType)
                        }
                        if (chats == null) {
                            toBeInserted.add(current)
                        }
                    }
                } else {
                    toBeInserted.addAll(currentMessages)
                }
                toBeUpdated.addAll(cachedMessages)
                val iterator = toBeInserted.iterator()
                while (iterator.hasNext()) {
                    val inserter = iterator.next()
                    var removed = false
                    val updaterIterator = toBeUpdated.iterator()
                    while (updaterIterator.hasNext()) {
                        val it = updaterIterator.next()
                        if (it.timestamp == inserter.timestamp && it.text == inserter.text) {
                            updaterIterator.remove()
                            removed = true
                            break
                        }
                    }
                    if (removed) {
                        iterator.remove()
                    }
                }
                // When the notification and the cache hold the same number of messages, only a
                // message whose last occurrence is the notification's final entry stays queued.
                if (toBeInserted.size > 0 && currentMessages.size > 0 && currentMessages.size == cachedMessages.size) {
                    // only the latest message of the notification counts as new
                    val insertIterator = toBeInserted.iterator()
                    while (insertIterator.hasNext()) {
                        val it = insertIterator.next()
                        if (currentMessages.lastIndexOf(it) != currentMessages.size - 1) {
                            insertIterator.remove()
                        }
                    }
                }
                // When anything new arrives, nothing is marked withdrawn, so older messages that
                // scroll out of the notification are not reported as deleted.
                if (toBeInserted.size > 0 && toBeUpdated.size > 0) {
                    toBeUpdated.clear()
                }
            }
        }
        cache.messageMap.put(tag, newMessages)

        if (toBeInserted.size != 0 || toBeUpdated.size != 0) {
            //检查是否已经保存过用户
            val count = if (isGroupConversation) {
                // The user row for a group conversation is keyed by the group name, otherwise by
                // the sender.
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().getUser(groupName, targetAppType, tag).let { listOfNotNull(it) }
            } else {
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().getUser(userName, targetAppType, tag).let { listOfNotNull(it) }
            }
            val user = if (count.isNotEmpty()) count[0] else {
                //保存未收录用户
                val user = UserEntity(if (!isGroupConversation) userName else groupName)
                user.appType = targetAppType
                user.tag = tag
                user.isGroupConversation = isGroupConversation
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().insertUser(user)
                user
            }

            val updateTime = sbn.postTime
            // From API 23 the large icon is an Icon and is rendered into a bitmap. Earlier
            // releases carry a Bitmap extra. Bitmap.createBitmap throws for drawables without an
            // intrinsic size (-1).
            var icon: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Opaque drawables use RGB_565 at 2 bytes per pixel, others ARGB_8888 at 4, so
                // transparency is kept.
                notification.getLargeIcon()?.loadDrawable(ObneNiaApplication.getInstance())?.let { drawable: Drawable ->
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.draw(canvas)
                    bitmap
                }
            } else {
                extras.getParcelable(Notification.EXTRA_LARGE_ICON)
            }
            // The avatar fallback runs only for one-to-one chats.
            if (icon == null && !user.isGroupConversation) {
                // From API 24 contentView is usually null, so the content view is rebuilt through
                // recoverBuilder.
                val basic: RemoteViews? = notification.contentView ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Notification.Builder.recoverBuilder(ObneNiaApplication.getInstance(), notification).createContentView()
                } else {
                    null
                }
                val view: View? = basic?.apply(ObneNiaApplication.getInstance(), null)
                if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // read the avatar of the first messaging group through the hidden MessagingLayout API
                    var avatarIcon: Icon? = null
                    try {
                        // MessagingLayout is a hidden platform class. Any reflection failure,
                        // including a view of another type, is caught and leaves the icon null.
                        val getMessagingGroups: Method = Class.forName("com.android.internal.widget.MessagingLayout")
                            .getDeclaredMethod("getMessagingGroups")
                        getMessagingGroups.isAccessible = true
                        val messagingGroups = getMessagingGroups.invoke(view)
                        if (messagingGroups != null) {
                            val groups = messagingGroups as ArrayList<*>
                            if (groups.isNotEmpty()) {
                                val messagingGroup = groups[0]
                                val mAvatarIcon: Field = messagingGroup!!.javaClass.getDeclaredField("mAvatarIcon")
                                mAvatarIcon.isAccessible = true
                                avatarIcon = mAvatarIcon.get(messagingGroup) as? Icon
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        avatarIcon = null
                    }
                    if (avatarIcon != null) {
                        val drawable = avatarIcon.loadDrawable(ObneNiaApplication.getInstance())
                        icon = drawable?.let { drawable ->
                            val bitmap = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight,
                                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                            )
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            drawable.draw(canvas)
                            bitmap
                        }
                    }
                }
            }
            var avatarExist = false
            val filePath = "${AppConstants.MEDIA_DIR_PREFIX}${user.userName}-${user.appType}-${user.avatarUpdateTime}.png"
            // The avatar is written only when a bitmap exists and the path stays inside the media
            // directory.
            if (icon != null && isInsideMediaDir(filePath)) {
                val saveStream = ByteArrayOutputStream()
                try {
                    icon.compress(Bitmap.CompressFormat.PNG, 100, saveStream)
                    var os: OutputStream? = null
                    try {
                        val dirPath: String = filePath.substring(0, filePath.lastIndexOf(File.separator))
                        val dirFile = File(dirPath)
                        if (!dirFile.exists()) {
                            dirFile.mkdirs()
                        }
                        os = FileOutputStream(filePath)
                        // PNG ignores the quality argument. The return value of compress decides
                        // avatarExist.
                        avatarExist = icon.compress(Bitmap.CompressFormat.PNG, 0, os)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        avatarExist = false
                    } finally {
                        // A failing flush or close propagates to the outer catch, which also
                        // clears avatarExist.
                        os?.flush()
                        os?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    avatarExist = false
                } finally {
                    try {
                        saveStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val cv = ContentValues()
            if (avatarExist) {
                cv.put("avatarPath", filePath)
                cv.put("avatarUpdateTime", updateTime)
                user.avatarPath = filePath
                user.lastUpdateTime = updateTime
            } else {
                user.lastUpdateTime = updateTime
            }
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().updateUser(user)
            user.avatarPath = filePath

            // Saving runs in a further coroutine, so this method returns before the messages are
            // written.
            GlobalScope.launch(Dispatchers.IO) {
                MessageCacheRegistry.saveMessages(
                    toBeInserted,
                    extras,
                    user,
                    toBeUpdated,
                    service,
                    userName,
                    sbn)
            }
        }
    }

    /**
     * Handles a notification of one of the WhatsApp variants.
     *
     * Flow:
     * 1. Extract messages from this notification
     * 2. Find overlap between new notification messages and in-memory cache
     * 3. Save the user and the genuinely NEW messages
     * 4. Mark cached messages missing from the notification as withdrawn
     *
     * @param notificationType app type: 0, 1 (WA4B), 2 (GBWA) or another index
     */
    fun recordNotification(sbn: StatusBarNotification, notificationType: Int) {
        val id      = sbn.id
        val pkgName = sbn.packageName
        val key     = sbn.key
        val flags   = sbn.notification.flags
        val groupKey = sbn.groupKey
        // Notifications whose group key equals rankerKey or contains summaryKey are skipped.
        if (groupKey == rankerKey || groupKey.contains(summaryKey)) {
            return
        }
        val n = sbn.notification ?: return
        val newMessages = ArrayList<CachedMessage>()
        val messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)
        //1. 从通知解析消息
        val messages: List<NotificationCompat.MessagingStyle.Message>? = messagingStyle?.messages
        // earliest timestamp among the notification's messages
        var now = 0L
        // now ends as the smallest timestamp among the notification's messages, or 0 when there
        // are none. It is used to trim stored rows below.
        messagingStyle?.messages?.forEach {
            if (now != 0L && it.timestamp >= now) return@forEach
            now = it.timestamp
        }
        if (!messages.isNullOrEmpty()) {
            messages.forEach { messagingMessage ->
                newMessages.add(
                    CachedMessage(
                        timestamp = messagingMessage.timestamp,
                        text = messagingMessage.text?.toString() ?: "",
                        sender = messagingMessage.sender?.toString() ?: ""))
            }
        }
        if (newMessages.size == 0) {
            return
        }
        val tag = sbn.tag
        val cache = cacheFor(notificationType)
        val currentMessages = ArrayList<CachedMessage>()
        currentMessages.addAll(newMessages)
        //2. 获取缓存消息
        val cachedMessages = cache.getMessages(tag!!)
        //3. 解析发送人
        val extras = n.extras
        val title = extras.getString(Notification.EXTRA_TITLE)
        val groupName = if (extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)) {
            normalizeUserName(extras.getString(Notification.EXTRA_CONVERSATION_TITLE) ?: "")
        } else {
            ""
        }
        // The group name wins over the title. A one-to-one notification without a title is
        // dropped.
        var userName: String = if (groupName.isNotEmpty()) groupName else title ?: return
        // Worked example: "Alice" becomes "Alice_wa4b" for type 1 and "Alice_gbwa" for type 2. For
        // type 5 it becomes "Alice_5", unless the name already contains "_5". The same rule
        // appears at the user save below, and saveNewMessages strips the suffix again.
        if (notificationType != 0) {
            userName = when (notificationType) {
                1 -> userName + "_wa4b"
                2 -> userName + "_gbwa"
                else -> if (!userName.contains("_$notificationType")) userName + "_" + notificationType else userName
            }
        }

        val toBeInserted = ArrayList<CachedMessage>()
        val toBeUpdated = ArrayList<CachedMessage>()
        var needToBeSaved: Boolean
        if ((cachedMessages.size == 0 && currentMessages.size > 0) || (cachedMessages.size >= 7 && currentMessages.size == 7)) {
            val chats = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().getByUserAndTag(userName, notificationType, tag, currentMessages.size + 1) as ArrayList<ChatEntity>
            // drop stored messages older than the notification's earliest one
            val chatIterator = chats.iterator()
            while (chatIterator.hasNext()) {
                // Stored rows older than the notification's earliest message are dropped.
                // Otherwise they would stay in the cache, miss the diff and be marked as
                // withdrawn.
                if (chatIterator.next().timeStamp < now) {
                    chatIterator.remove()
                }
            }
            //合并两个队列
            var currentMsgCount = currentMessages.size
            if (chats.size > 0) {
                val removedList = ArrayList<ChatEntity>()
                removedList.addAll(chats)
                currentMessages.forEach { current ->
                    val iterator = removedList.iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        if (it.timeStamp == current.timestamp && it.message == current.text && it.fromUser == current.sender) {
                            iterator.remove()
                            currentMsgCount--
                            break
                        }
                    }
                }
            }

            if (chats.size == 0 && currentMsgCount == 0) {
                needToBeSaved = false
            } else {
                cachedMessages.clear()
                chats.forEach {
                    cachedMessages.add(CachedMessage(timestamp = it.timeStamp, text = it.message, sender = it.fromUser))
                }
                needToBeSaved = true
            }
        } else {
            needToBeSaved = true
        }
        toBeInserted.addAll(currentMessages)
        toBeUpdated.addAll(cachedMessages)
        val iterator = toBeInserted.iterator()
        while (iterator.hasNext()) {
            val inserter = iterator.next()
            var removed = false
            val updaterIterator = toBeUpdated.iterator()
            while (updaterIterator.hasNext()) {
                val it = updaterIterator.next()
                if (it.timestamp == inserter.timestamp && it.text == inserter.text) {
                    updaterIterator.remove()
                    removed = true
                    break
                }
            }
            if (removed) {
                iterator.remove()
            }
        }
        // A message shown again at its own time with other text (the chat app's deleted-message
        // text) is the withdrawn one, not a new one: chat rows are keyed by time, so saving it
        // would overwrite the stored original.
        toBeInserted.removeAll { shown -> toBeUpdated.any { it.timestamp == shown.timestamp } }
        if (needToBeSaved) {
            needToBeSaved = !(toBeInserted.size == 0 && toBeUpdated.size == 0)
        }
        if (!needToBeSaved) {
            return
        }
        // The cache must be overwritten only after the diff, because the diff reads the previous
        // cache contents.
        cachedMessages.clear()
        cachedMessages.addAll(currentMessages)

        // save the user together with its avatar
        val tag1: String = sbn.tag
        val cache1 = cacheFor(notificationType)
        val notification = sbn.notification
        val extras1 = notification.extras
        val title1 = extras1.getString(Notification.EXTRA_TITLE)
        // With an empty title no user row is written, and userInfo carries only defaults.
        val userInfo = if (title1.isNullOrEmpty()) {
            UserInfo("", false, "")
        } else {
            var savedUserName: String = title1
            val isGroup = extras1.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
            if (isGroup) {
                savedUserName = normalizeUserName(extras1.getString(Notification.EXTRA_CONVERSATION_TITLE) ?: "")
            }
            val latestText = extras1.getCharSequence(Notification.EXTRA_TEXT)
            val postTime = sbn.postTime
            val avatarBitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notification.getLargeIcon()?.loadDrawable(service)?.let { drawable: Drawable ->
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.draw(canvas)
                    bitmap
                }
            } else {
                extras1.getParcelable(Notification.EXTRA_LARGE_ICON)
            }
            val avatarPath = "${AppConstants.MEDIA_DIR_PREFIX}${extras1.getString(Notification.EXTRA_TITLE)}.png"
            var avatarSaved = false
            var avatarChanged = false
            if (avatarBitmap != null && isInsideMediaDir(avatarPath)) {
                val saveStream = ByteArrayOutputStream()
                try {
                    avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, saveStream)
                    val avatarImgBytes = saveStream.toByteArray()
                    // lastHash is kept per app cache, not per user. An avatar from a different
                    // chat therefore counts as changed and the file is rewritten.
                    val lastHash = cache1.lastHash
                    val hash = HashUtils.md5(avatarImgBytes)
                    // the avatar file is only rewritten when its content changed
                    if (lastHash.isNotEmpty()) {
                        if (lastHash == hash) {
                            avatarChanged = false
                        } else {
                            cache1.lastHash = hash!!
                            avatarChanged = true
                        }
                    } else {
                        cache1.lastHash = hash!!
                        avatarChanged = true
                    }
                    if (avatarChanged) {
                        var os: OutputStream? = null
                        try {
                            val dirPath: String = avatarPath.substring(0, avatarPath.lastIndexOf(File.separator))
                            val dirFile = File(dirPath)
                            if (!dirFile.exists()) {
                                dirFile.mkdirs()
                            }
                            os = FileOutputStream(avatarPath)
                            avatarSaved = avatarBitmap.compress(Bitmap.CompressFormat.PNG, 0, os)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            avatarSaved = false
                        } finally {
                            os?.flush()
                            os?.close()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    avatarSaved = false
                } finally {
                    try {
                        saveStream.close()
                    } catch (e: Exception) {
                    }
                }
            }
            if (notificationType != 0) {
                savedUserName = when (notificationType) {
                    1 -> savedUserName + "_wa4b"
                    2 -> savedUserName + "_gbwa"
                    else -> if (!savedUserName.contains("_$notificationType")) savedUserName + "_" + notificationType else savedUserName
                }
            }
            var user = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().getUser(savedUserName, notificationType, tag1)
            if (user == null) {
                user = UserEntity(savedUserName)
            }
            if (avatarSaved) {
                user.avatarPath = avatarPath
            }
            user.lastMessage = latestText.toString()
            user.appType = notificationType
            user.isGroupConversation = isGroup
            user.tag = tag1
            // lastMessageTime moves on every save. lastUpdateTime moves only when the avatar bytes
            // changed.
            user.lastMessageTime = postTime
            if (avatarChanged) {
                user.lastUpdateTime = postTime
            }
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().insertUser(user)
            UserInfo(savedUserName, isGroup, "")
        }
        val isGroupConversation = userInfo.isGroupConversation
        if (toBeInserted.size > 0) {
            // The last argument is the notification's summary text. saveNewMessages stores it as
            // the user's lastMessage, not as a sender.
            val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
            saveNewMessages(userName, notificationType, tag, toBeInserted, isGroupConversation, text)
        }
        // cached messages that are gone from the notification have been withdrawn
        if (toBeUpdated.size > 0) {
            val user = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().getUser(userName, notificationType, tag)
            if (user != null) {
                toBeUpdated.forEach { withdrawn ->
                    val chat = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().findByKey(withdrawn.timestamp, userName, notificationType)
                    if (chat != null) {
                        chat.hasWithdrawn = true
                        chat.hasRead = false
                        ChatMonitor.notifyDeletedMessage(service, chat)
                        Analytics.logEvent("detect_deleted_notification")
                        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().insert(chat)
                    }
                }
                // The unread count is recomputed from the visible rows rather than incremented.
                user.unreadCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().getVisibleByUser(userName, notificationType).size
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().updateUser(user)
                EventBus.getDefault().post(ChatEvent())
            }
        }
    }

    /**
     * The prefix may end in a file-name fragment rather than a separator. Resolving prefix + "x"
     * and taking its parent gives the directory it points into. Canonical paths resolve ".." and
     * symlinks, so names taken from notification titles cannot place the file elsewhere. An
     * IOException counts as outside.
     */
    private fun isInsideMediaDir(path: String): Boolean {
        return try {
            val baseDir = File(AppConstants.MEDIA_DIR_PREFIX + "x").canonicalFile.parentFile ?: return false
            // A trailing separator is appended so that a sibling such as "media2" does not pass a
            // prefix check for "media".
            val basePath = baseDir.path.let { if (it.endsWith(File.separator)) it else it + File.separator }
            File(path).canonicalFile.path.startsWith(basePath)
        } catch (e: IOException) {
            false
        }
    }

    fun normalizeUserName(input: String): String {
        var output = input
        if (output.contains(" (")) {
            output = output.substring(0, output.indexOf(" ("))
        } else if (output.contains("(")) {
            output = output.substring(0, output.indexOf("(") + 1)
        }
        return if (output.contains("\u200e")) output.replace("\u200e", "") else output
    }


    /**
     * Nothing is saved when the user row does not exist yet, which is why recordNotification
     * writes the user first.
     */
    fun saveNewMessages(
        userName: String,
        type: Int,
        tag: String,
        toBeInserted: ArrayList<CachedMessage>,
        isGroupConversation: Boolean,
        sender: String,
        ) {
        //用户是否已经保存
        val registeredUserArray = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
            .getUser(userName, type, tag) ?: return
        toBeInserted.forEach {//保存每个用户未保存的消息
            val message = it.text
            val timeStamp: Long = it.timestamp
            val sender = it.sender
            val chat = ChatEntity(timeStamp)
            chat.avatarPath = registeredUserArray.avatarPath
            chat.userName = registeredUserArray.userName
            chat.message = message
            chat.tag = tag
            chat.isGroupConversation = isGroupConversation
            chat.fromUser = sender
            chat.appType = type
            // showIn is a bit set. Bit 1 marks a normal message, bit 2 a message from a tracked
            // user and bit 4 a keyword match.
            chat.showIn = 1
            //检查是否该用户有关键词更新
            var owner = registeredUserArray.userName
            if (type != 0) {
                if (type == 1) {
                    owner = owner.replace("_wa4b", "")
                } else if (type == 2) {
                    owner = owner.replace("_gbwa", "")
                } else {
                    val index = owner.lastIndexOf("_")
                    if (index != -1) {
                        owner = owner.substring(0, index)
                    }
                }
            }
            // Contact tracking and keyword detection stop once the trial time is used up.
            val timeLeft = TrialTimeManager.isTimeLeft(service)
            val recordings = if (!timeLeft) emptyList() else AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                .getByUserName(owner, type)

            if (recordings.isNotEmpty()) {
                chat.showIn = chat.showIn or 2
                chat.userTrackingRecordAttachCount += recordings.size//包含关注用户消息
                val trackingRecords = recordings.map { tracking ->
                    KeywordUserEntity(tracking.id, owner).apply { chatTimeStamp = chat.timeStamp; appType = type; trackingType = 0 }
                }
                if (trackingRecords.isNotEmpty()) {
                    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                        .insertAll(trackingRecords)
                }
            }
            val inTrackingReceivers = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                .getInTrackingByAppType(type)
            if (timeLeft && inTrackingReceivers.isNotEmpty()) {
                val detectedMessages = ArrayList<KeywordMatch>()
                val notifyReceivers = ArrayList<TrackingEntity>()
                inTrackingReceivers.forEach {
                    // The whole message must equal the keyword, ignoring case. A message that
                    // merely contains the keyword does not match. A null keyword throws.
                    val findingSender = it.keyWord!!
                    if (chat.message.equals(findingSender, true)) {
                        chat.showIn = chat.showIn or 4
                        val record = KeywordUserEntity(it.id, owner).apply { chatTimeStamp = chat.timeStamp; appType = type; trackingType = 1 }
                        detectedMessages.add(KeywordMatch(it, record))
                        notifyReceivers.add(it)
                    }
                }

                if (detectedMessages.isNotEmpty()) {
                    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                        .insertAll(detectedMessages.map { it.record })
                    // Once any match has notified, every matched receiver gets a keyword
                    // notification in the loop below.
                    var notified = false
                    detectedMessages.forEach { match ->
                        val messageCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countByTrackingIdAndUser(match.record.trackingId, match.record.userName, type)
                        val unreadCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countUnreadByTrackingIdAndUser(match.record.trackingId, match.record.userName, type)
                        val existingMatch = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).keywordUserDao()
                            .findByTrackingIdAndUserName(match.record.trackingId, registeredUserArray.userName)
                        // On the first match for this keyword and user, a notify-enabled keyword
                        // notifies. An existing match also needs its own notify flag.
                        if (existingMatch == null) {
                            val newMatch = KeywordUser2(match.record.trackingId, registeredUserArray.userName)
                            newMatch.f = message
                            newMatch.d = messageCount.toInt()
                            newMatch.e = unreadCount.toInt()
                            newMatch.g = chat.timeStamp
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).keywordUserDao().insert(newMatch)
                            if (match.entity.notify) {
                                messageListener?.onNotify(match.entity.phoneNumber)
                                notified = true
                            }
                        } else {
                            existingMatch.f = message
                            existingMatch.d = messageCount.toInt()
                            existingMatch.e = unreadCount.toInt()
                            existingMatch.g = chat.timeStamp
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).keywordUserDao().update(existingMatch)
                            if (match.entity.notify && existingMatch.h) {
                                messageListener?.onNotify(match.entity.phoneNumber)
                                notified = true
                            }
                        }
                    }
                    //更新关键字接收者信息
                    notifyReceivers.forEach { tracking ->
                        val count = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countByTrackingIdAndApp(tracking.id, type)
                        val unread = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countUnreadByTrackingIdAndApp(tracking.id, type)
                        tracking.totalUserTrackingMsgCount = count.toInt()
                        tracking.unreadUserTrackingMsgCount = unread.toInt()
                        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao().update(tracking)
                        if (notified) {
                            ChatMonitor.notifyKeywordDetected(service, tracking)
                        }
                    }
                    KeywordDetectingFragment.needsRefresh = true
                    EventBus.getDefault().post(TrackingMessageEvent(1))
                }
            }
            //保存消息
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao().insert(chat)
            //更新用户
            registeredUserArray.totalMsgCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao()
                .countVisible(registeredUserArray.userName, type).toInt()
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().updateUser(registeredUserArray)
            if (recordings.isNotEmpty()) {
                recordings.forEach { receiver ->
                    receiver.avatarPath = registeredUserArray.avatarPath
                    receiver.latestTrackingMsg = chat.message
                    receiver.totalUserTrackingMsgCount = (
                        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countByTrackingIdAndUser(receiver.id, owner, type).toInt())
                    receiver.unreadUserTrackingMsgCount = (
                        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                            .countUnreadByTrackingIdAndUser(receiver.id, owner, type).toInt())
                    if (receiver.notify) {
                        messageListener?.onNotify(receiver.phoneNumber)
                        ChatMonitor.notifyTrackedMessage(service, receiver)
                    }
                }
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao().updateAll(recordings)
                UserTrackingFragment.needsRefresh = true
                EventBus.getDefault().post(TrackingMessageEvent(0))
            }
            messageListener?.onUpdated()
        }
        //更新用户
        registeredUserArray.lastMessage = if (sender.isNotEmpty()) sender else registeredUserArray.lastMessage
        registeredUserArray.unreadCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).mediaDao()
            .getVisibleByUser(userName, type).size
        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().updateUser(registeredUserArray)
        EventBus.getDefault().post(ChatEvent())
    }
}
