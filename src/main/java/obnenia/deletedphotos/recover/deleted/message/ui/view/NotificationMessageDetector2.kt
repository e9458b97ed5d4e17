/*
 * Watches posted notifications from the target messaging apps, stores their senders and messages
 * in the app database, and flags stored messages as deleted when a later notification replaces a
 * line with one of the deleted-message keywords. onNotificationPosted classifies each notification
 * and moves the work to the IO dispatcher. There a mutex runs identifyMsgUnderN for one
 * notification at a time. Tagged notifications go to saveAvatar, which registers or refreshes the
 * sender in usersByAccount and saves its large icon. Untagged notifications are parsed as message
 * lines. The per-app state (user cache, last avatar hash, last seen lines) is keyed by app type
 * and shared by both paths, so a sender must first be added by saveAvatar before any of its
 * messages can be stored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.NotificationListenerService.RankingMap
import android.service.notification.StatusBarNotification
import android.util.ArrayMap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.MediaUtils
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

/**
 * Receives notifications through the NotificationListenerService handed to NotificationFilter. The
 * same service is used to load icon drawables and is passed to ChatMonitor when a notice is
 * raised.
 */
class NotificationMessageDetector2 constructor(service: NotificationListenerService) : NotificationFilter(service) {
    private val tag = "WANotificationService"
    /**
     * Held around each whole identifyMsgUnderN call. Every target notification runs in its own
     * coroutine, so without this lock two runs could interleave and read or clear
     * lastMessagesByAccount in the middle of a comparison.
     */
    private val processingMutex = Mutex()
    // keyed by app type (0, 1, 2)
    private var usersByAccount: MutableMap<Int, ArrayMap<String, UserEntity>> = mutableMapOf(
        0 to ArrayMap<String, UserEntity>(),
        1 to ArrayMap<String, UserEntity>(),
        2 to ArrayMap<String, UserEntity>()
    )
    /**
     * Holds one hash per app type, not one per sender. Switching back and forth between two
     * senders' icons therefore counts as a change every time, and saveAvatar takes an empty entry
     * to mean that no icon has been hashed yet for that app type.
     */
    private var lastAvatarHashes: MutableMap<Int, String> = mutableMapOf(
        0 to "",
        1 to "",
        2 to ""
    )
    /**
     * Holds the lines of the last processed message notification for each app type.
     * identifyMsgUnderN compares each new notification's lines with these by position, and
     * replaces them only when the current key resolves to a cached user.
     */
    private var lastMessagesByAccount: MutableMap<Int, ArrayList<String>> = mutableMapOf(
        0 to ArrayList(),
        1 to ArrayList(),
        2 to ArrayList()
    )


    /**
     * Sorts users by lastTime in ascending order, so after sorting the last element is the sender
     * that saveAvatar saw most recently.
     */
    private object TimeComparator: Comparator<UserEntity> {
        override fun compare(o1: UserEntity, o2: UserEntity): Int {
            return o1.lastTime.compareTo(o2.lastTime)
        }
    }

    /**
     * Only the classification runs on the listener's callback thread. The database-heavy work is
     * launched in a GlobalScope coroutine on the IO dispatcher, and that coroutine is not bound to
     * the service's lifecycle.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        val classification = classifyNotification(sbn)
        if (classification.isTarget){
            GlobalScope.launch(Dispatchers.IO) {
                processNotification(sbn, classification.targetAppType)
            }
        }
    }

    /**
     * Exceptions from parsing or database calls are printed and swallowed, so a failing
     * notification ends only its own run. withLock releases the mutex in either case.
     */
    private suspend fun processNotification(sbn: StatusBarNotification, targetApp: Int) {
        try {
            processingMutex.withLock { identifyMsgUnderN(sbn, targetApp) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each entry is matched as a plain, case-sensitive substring of a changed line. Some entries
     * appear more than once, which only adds extra comparisons.
     */
    private val deletedKeywords = arrayOf("deleted", "\u062d\u0630\u0641", "uitgevee", "silindi",
        "\u0438\u0437\u0442\u0440\u0438\u0442\u043e", "\u09ae\u09c1\u099b\u09c7", "esborrat", "eliminat",
        "odstran\u011bna", "slettet", "gel\u00f6scht",
        "\u03b4\u03b9\u03b1\u03b3\u03c1\u03ac\u03c6\u03b7\u03ba\u03b5", "eliminado", "kustutatud",
        "\u062d\u0630\u0641", "poistettiin", "supprim\u00e9", "\u0a95\u0ab0\u0abe\u0aaf\u0acb",
        "\u05e0\u05de\u05d7\u05e7\u05d4", "\u092e\u093f\u091f\u093e\u092f\u093e", "izbrisana",
        "t\u00f6rl\u00e9sre", "dihapus", "eliminato", "\u200f\u05e0\u05de\u05d7\u05e7\u05d4",
        "\u524a\u9664\u3055", "\u0436\u043e\u0439\u044b\u043b\u0434\u044b",
        "\u0c85\u0cb3\u0cbf\u0cb8\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0ca6\u0cc6",
        "\uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4", "i\u0161trinta", "izdz\u0113sta",
        "\u0438\u0437\u0431\u0440\u0438\u0448\u0430\u043d\u0430",
        "\u0d07\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d3e\u0d15\u0d4d\u0d15\u0d3f\u0d2f\u0d24\u0d3e\u0d23\u0d4d",
        "\u0939\u091f\u0935\u093f\u0923\u094d\u092f\u093e\u0924", "dipadam", "slettet", "verwijderd",
        "\u0a39\u0a1f\u0a3e\u0a07\u0a06", "usuni\u0119ta", "apagada", "\u0219ters",
        "\u0443\u0434\u0430\u043b\u0435\u043d\u043e", "odstr\u00e1nen\u00e1", "izbrisano",
        "\u0438\u0437\u0431\u0440\u0438\u0441\u0430\u043d\u0430", "raderades", "ulifutwa", "umefutwa",
        "\u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0bc6\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",
        "\u0b85\u0bb4\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", "\u0e25\u0e1a",
        "binura", "silindi", "\u0432\u0438\u0434\u0430\u043b\u0435\u043d\u043e", "\u062d\u0630\u0641",
        "o\u2018chirildi", "xo\u00e1", "\u5220\u9664", "\u522a\u9664")

    /**
     * Drops the sender part of a line shaped like 'name: text' or 'text :name'. With only ': ' it
     * keeps what follows the first occurrence, so 'Ann: hi: there' gives 'hi: there'. With only '
     * :' it keeps what comes before it. With both it keeps what follows the first ': '. With
     * neither, the line is returned whole.
     */
    fun stripSenderPrefix(msg: String): String {
        return try {
            if (msg.contains(": ") && !msg.contains(" :")) msg.substring(msg.indexOf(": ") + 2)
            else if (!msg.contains(": ") && msg.contains(" :")) msg.substring(0,msg.indexOf(" :"))
            else if (!msg.contains(": ") && !msg.contains(" :")) msg
            else msg.substring(msg.indexOf(": ") + 2)

        } catch (e: Exception) {
            msg
        }
    }

    /**
     * Counterpart of stripSenderPrefix that returns the sender part instead. 'Ann: hi' gives 'Ann'
     * and 'hi :Ann' gives 'Ann' (the text from two characters after ' :'). A line with neither
     * separator gives an empty string, which callers treat as no sender found.
     */
    fun extractSenderName(msg: String): String {
        return try {
            if(msg.contains(": ") && !msg.contains(" :") ) msg.substring(0,msg.indexOf(": "))
            else if(!msg.contains(": ") && msg.contains(" :")) msg.substring(msg.indexOf(" :") +2)
            else if(msg.contains(": ") || msg.contains(" :")) msg.substring(0, msg.indexOf(": "))
            else ""
        }catch (_: Exception)
        {
            ""
        }
    }

    /**
     * Turns one message notification into either deletion flags on stored chats or one newly
     * stored chat. It collects the shown lines and resolves which cached user they belong to. It
     * then compares the lines with the previous notification's lines to find one that changed into
     * a deleted-message keyword. Depending on the result it marks matching stored chats deleted or
     * stores the newest line with tracking updates, and finally it remembers the lines for the
     * next comparison.
     */
    suspend fun identifyMsgUnderN(sbn: StatusBarNotification?, targetApp: Int) {
        if (sbn == null) return
        // Tagged notifications are treated only as sender updates and never reach the message
        // parsing below.
        if (sbn.tag != null) {
            try {
                saveAvatar(sbn, targetApp)
            } catch (e: Exception) {
            }
            return
        }
        val userKey: String? = sbn.groupKey
        // targetApp must be 0, 1 or 2, the only keys in usersByAccount. Any other value throws
        // here, and processNotification prints the exception.
        val usersCache = usersByAccount[targetApp]!!
        val notification = sbn.notification
        val extras = notification.extras
        // A notification without a title is ignored. The raw title is the first guess at the cache
        // key, before normalizeName adds the app suffix.
        var mapKey: String = extras.getString(Notification.EXTRA_TITLE) ?: return
        // notifications of the ignored group are skipped
        val groupKey = sbn.groupKey
        if (groupKey == rankerKey || groupKey.contains(summaryKey)) return
        var texts: CharSequence? = extras.getCharSequence(Notification.EXTRA_TEXT)
        val lines = ArrayList<String>()
        // Inbox-style notifications list several lines in EXTRA_TEXT_LINES. When these are present
        // they replace EXTRA_TEXT completely; otherwise the single text becomes the only line.
        val textLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
        if (textLines != null) {
            for (text in textLines) lines.add(text.toString())
        } else {
            if (texts != null) lines.add(texts.toString())
        }
        val timestamp = sbn.postTime
        // When the normalized title is not a cached key, the key falls back to the most recently
        // seen cached user. With an empty cache there is nobody to attach the message to, so
        // processing stops.
        val isNewUser = !usersCache.containsKey(normalizeName(mapKey, targetApp))
        var foundMatchFromDb = false
        if (isNewUser) {
            val users = usersCache.values.toTypedArray()
            if (users.isEmpty()) return
            Arrays.sort(users, TimeComparator)
            mapKey = users[users.size - 1].name
            // Marks that mapKey came from a cached user, which keeps the later normalizeName step
            // from being applied to it.
            foundMatchFromDb = true
        }
        // With no lines there is nothing to compare or store, and lastMessagesByAccount keeps its
        // previous contents.
        if (lines.size == 0) return

        var isDeleted = false
        val tempLines = ArrayList(lines)
        val previousMessages = lastMessagesByAccount[targetApp]!!
        var hasChanged = false
        var senderName = ""
        // Lines are compared only when their count equals the previous notification's count. A
        // different count skips detection and goes straight to storing.
        if (previousMessages.size == tempLines.size) {
            if (previousMessages.size == 7) // seven lines shown: compare the lists shifted by one line
            {

                // When seven lines are shown, a new message pushes the oldest one out. So the
                // previous list without its first line is compared position by position with the
                // current list without its last line. For example, previous a..g and current b..h
                // both reduce to b..g, and no change is found.
                val tempLastMessagesWithouLastOne: ArrayList<String> = ArrayList(previousMessages)
                val tempCurrentMessagesWithLastOne: ArrayList<String> = ArrayList(tempLines)
                tempLastMessagesWithouLastOne.removeAt(0)
                tempCurrentMessagesWithLastOne.removeAt(tempCurrentMessagesWithLastOne.size - 1)
                // The range ends at 0, so every position is visited from the last one down. The
                // first differing pair is enough to set hasChanged.
                for (i in tempLastMessagesWithouLastOne.size - 1 downTo -1 + 1) {
                    val lastLineSenderSmall: String =
                        stripSenderPrefix(tempLastMessagesWithouLastOne[i])
                    val lineSenderSmall: String = stripSenderPrefix(tempCurrentMessagesWithLastOne[i])
                    if (lastLineSenderSmall != lineSenderSmall) {
                        hasChanged = true
                        break
                    }
                }
                // A shifted change is then rechecked on the unshifted lists: the first position
                // from the end whose stripped text differs and contains a keyword sets isDeleted.
                // hasChanged stays true even when no keyword matches, so the deletion branch below
                // still runs.
                if (hasChanged) {
                    for (i in previousMessages.size - 1 downTo -1 + 1) {
                        var lastLine: String = previousMessages[i]
                        val lastLineSenderSmall: String = stripSenderPrefix(lastLine)
                        var line =  tempLines[i]
                        line = stripSenderPrefix(line)
                        lastLine = lastLineSenderSmall
                        if (lastLine != line) {
                            for (word in deletedKeywords) {

                                if (line.contains(word)) {
                                    if (isNewUser) {
                                        // For a sender reached through the fallback, the name is
                                        // recovered from the previous line at the changed
                                        // position.
                                        senderName = extractSenderName(previousMessages[i])
                                    }
                                    isDeleted = true
                                }
                            }
                        }
                        if (isDeleted) break
                    }
                }
            } else {
                // With any count other than seven, positions line up directly. Here hasChanged is
                // set only when a differing line also contains a keyword, and the scan stops at
                // the first such line from the end.
                for (i in previousMessages.size - 1 downTo -1 + 1) {
                    var lastLine: String = previousMessages[i]
                    lastLine = stripSenderPrefix(lastLine)
                    var line = tempLines[i]
                    line = stripSenderPrefix(line)
                    if (lastLine != line) {
                        for (word in deletedKeywords) {
                            if (line.contains(word)) {
                                if (isNewUser) {
                                    senderName = extractSenderName(previousMessages[i])
                                }
                                hasChanged = true
                            }
                        }
                    }
                    if (hasChanged) break
                }
                if (!hasChanged) {
                    // A notification with no detected change whose text starts with this emoji is
                    // dropped entirely, including the update of the remembered lines.
                    if (texts?.startsWith("👾") == true) return
                }
            }
        }
        val tempLines1 = ArrayList<String>()
        // A sender name recovered from the previous lines overrides the fallback user. It is
        // normalized here, so foundMatchFromDb keeps it from being normalized a second time below.
        if (senderName.isNotEmpty())
        {
            senderName = normalizeName(senderName,targetApp)
            foundMatchFromDb = true
            mapKey = senderName
        }
        var hasQuote = false
        var quote = ""

        // For a fallback or recovered sender, only lines that contain the name (without its app
        // suffix and without left-to-right marks) are kept, each cut to the text after its last ':
        // '. If the last kept line contains ' @ ', everything before the first ' @ ' becomes the
        // quote.
        if (isNewUser) {
            var nameKey = mapKey.replace("\u200e", "")
            nameKey = convertedNameFor(nameKey, targetApp)
            val copy = ArrayList<String>()
            for (news in lines) if (news.contains(nameKey)) copy.add(news)
            var count_6 = 0
            for (news in copy) {
                val str = news.substring(news.lastIndexOf(": ") + 2)
                tempLines1.add(str)
                if (count_6 == copy.size - 1 && news.contains(" @ ")) {
                    quote = news.substring(0, news.indexOf(" @ "))
                    hasQuote = true
                }
                count_6++
            }
        } else {
            // For a known sender, every line containing ': ' is cut to the text after its last ':
            // ', and lines without it are kept whole. Only the last line can set the quote, taken
            // as everything before its last ': '. For example, 'Ann: re: hi' stores 'hi' with
            // quote 'Ann: re'.
            var count_7 = 0
            for (news in lines) {
                if (news.contains(": ")) {
                    val str = news.substring(news.lastIndexOf(": ") + 2)
                    tempLines1.add(str)
                    if (count_7 == lines.size - 1 && news.contains(": ")) {
                        quote = news.substring(0, news.lastIndexOf(": "))
                        hasQuote = true
                    }
                } else {
                    val str = news
                    tempLines1.add(str)
                }
                count_7++
            }
        }
        // Nothing usable was extracted, so nothing is marked or stored and the remembered lines
        // stay as they were.
        if (tempLines1.size == 0) return

        normalizeName(mapKey, targetApp)
        // When a quote was found for a recovered sender, a key of the form 'x @ y' is cut down to
        // the part after ' @ '.
        if (hasQuote)
        {
            if (senderName.isNotEmpty())
            {
                if (mapKey.contains(" @ "))
                {
                    mapKey = mapKey.substring(mapKey.indexOf(" @ ") +3,mapKey.length)
                }
            }
        }
        // Keys taken from a cached user or a recovered sender already carry their suffix; only a
        // raw title gets it here.
        if (!foundMatchFromDb) mapKey = normalizeName(mapKey,targetApp)
        // Trims the sender's stored chats to at most as many as there are extracted lines, and
        // lines them up with the last extracted lines. For example, 3 lines and 5 chats keep the
        // last 3 chats and compare chat k with line k. With 3 lines and 2 chats, the last 2 lines
        // are used. A chat whose text differs from the line at its position is flagged.
        if (hasChanged) {
            val s = mapKey
            val toRemove = tempLines1.size
            val recentLines = ArrayList<String>()
            var cut_list: List<ChatEntity> =
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).chatDao()
                    .getChatsByName(s, targetApp)
            if (toRemove < cut_list.size) {
                val size: Int =
                    cut_list.size
                cut_list = cut_list.subList(size - toRemove, size)
            }
            if (tempLines1.size > cut_list.size) {
                recentLines.addAll(tempLines1.subList(tempLines1.size - cut_list.size, tempLines1.size))
            } else recentLines.addAll(tempLines1)
            for (deleted_chat in cut_list) {
                val index = cut_list.indexOf(deleted_chat)
                if (recentLines.size > index && recentLines[index] != deleted_chat.message) {
                        // The deleted flag keeps a chat from being reported and rewritten again by
                        // later notifications. The flagged chat is written back with insertChat.
                        if (!deleted_chat.deleted) {
                            deleted_chat.deleted = true
                            ChatMonitor.notifyDeletedMessage(service, deleted_chat)
                            Analytics.logEvent("detect_deleted_notification")
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).chatDao()
                                .insertChat(deleted_chat)
                        }
                }
            }
            // Clearing texts makes the final step keep the user's previous last message.
            texts = null
        } else {
            // Only the last extracted line becomes the stored message.
            if (tempLines1.size > 0) texts = tempLines1[tempLines1.size - 1]
            // A key with no cached user stores nothing, and the remembered lines below are left
            // unchanged as well.
            val user = usersCache[mapKey]
            if (user != null) {
                val message = texts.toString()
                val chat = ChatEntity(timestamp)
                chat.setSender(user.avatarPath)
                chat.setName(user.name)
                chat.setMessage(message)
                chat.quoted = hasQuote
                chat.setQuote(quote)
                chat.appType = targetApp
                // type works as a bit set. Bit 1 is always set, 2 is added when the sender has
                // normal trackings, and 4 is added when a keyword tracking matches.
                chat.type = 1
                var name = user.name
                // Trackings are looked up by the name with its app suffix removed.
                name = convertedNameFor(name, targetApp)
                val trackings: MutableList<TrackingEntity> = java.util.ArrayList<TrackingEntity>(
                    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                        .getNormalTrackings(name, targetApp)
                )
                if (trackings.isNotEmpty()) {
                    // Records created here carry 0 as their last argument, while keyword records
                    // below carry 1.
                    chat.type = chat.type or 2
                    chat.trackingCount += trackings.size
                    val normalRecords = ArrayList<KeywordUserEntity>()
                    trackings.forEach { tracking ->
                        normalRecords.add(
                            KeywordUserEntity(
                                tracking.getId(), name, chat.id,
                                targetApp, 0
                            )
                        )
                    }
                    if (normalRecords.isNotEmpty()) AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                        .trackingRecordDao().insertRecords(normalRecords)
                }
                val userTrackings = java.util.ArrayList(
                    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                        .getKeywordTrackings(targetApp)
                )
                if (userTrackings.isNotEmpty()) {
                    val trackingWithRecords = java.util.ArrayList<KeywordMatch>()
                    val detectedUserTrackings = java.util.ArrayList<TrackingEntity>()
                    userTrackings.forEach { tracking ->
                        val trackingUser: String = tracking.getKeyword()!!
                        // A keyword tracking matches only when the whole message equals its
                        // keyword, ignoring case; containing the keyword is not enough.
                        if (chat.message.equals(trackingUser, ignoreCase = true)) {
                            chat.type = chat.type or 4
                            val record = KeywordUserEntity(
                                tracking.getId(), name,
                                chat.id, targetApp, 1
                            )
                            trackingWithRecords.add(KeywordMatch(tracking, record))
                            detectedUserTrackings.add(tracking)
                        }
                    }
                    if (trackingWithRecords.isNotEmpty()) {
                        val recordsForInsertion =
                            AppDatabase.getDatabase(ObneNiaApplication.getDatabase()).trackingRecordDao()
                        val items: MutableList<KeywordUserEntity> =
                            ArrayList<KeywordUserEntity>(trackingWithRecords.size)
                        trackingWithRecords.forEach { trackingWithRecord ->
                            items.add(trackingWithRecord.record)
                        }
                        // The records are inserted before the counts are read, so the counts below
                        // include this message.
                        recordsForInsertion.insertRecords(items)
                        var hasVibrated = false
                        trackingWithRecords.forEach { trackingWithRecord ->
                            val totalTrackingMsgCount =
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                                    .countRecords(
                                        trackingWithRecord.record.trackingId,
                                        trackingWithRecord.record.userName,
                                        targetApp
                                    ).toInt()
                            val unreadTrackingMsgCount =
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                                    .countUnreadRecords(
                                        trackingWithRecord.record.trackingId,
                                        trackingWithRecord.record.userName,
                                        targetApp
                                    ).toInt()


                            // One KeywordUserEntity per tracking and user name holds the latest
                            // message and the counts. It is created on the first match and updated
                            // after that.
                            var existingKeyword =
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                                    .keywordUserDao()
                                    .getKeywordUser(trackingWithRecord.record.trackingId, user.name)

                            if (existingKeyword == null)
                            {
                                var entity = KeywordUserEntity(trackingWithRecord.record.trackingId, user.name)
                                entity.latestMsg = message
                                entity.totalMsgCount = totalTrackingMsgCount
                                entity.unreadMsgCount = unreadTrackingMsgCount
                                entity.chatId = chat.id
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                                    .keywordUserDao()
                                    .insert(entity)
                                // A new pair plays an alert whenever the tracking has alerts on.
                                // An existing pair also needs its own alertEnabled flag.
                                if (trackingWithRecord.tracking.isAlertOn()) {
                                    listener?.play(trackingWithRecord.tracking.getAlertSound())
                                    hasVibrated = true
                                }

                            }
                            else
                            {
                                existingKeyword.latestMsg = message
                                existingKeyword.totalMsgCount = totalTrackingMsgCount
                                existingKeyword.unreadMsgCount = unreadTrackingMsgCount
                                existingKeyword.chatId = chat.id
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                                    .keywordUserDao()
                                    .update(existingKeyword)

                                if (trackingWithRecord.tracking.isAlertOn() && existingKeyword.alertEnabled) {
                                    listener?.play(trackingWithRecord.tracking.getAlertSound())
                                    hasVibrated = true
                                }
                            }
                        }
                        // Tracking-wide totals over all users are refreshed for each matched
                        // tracking. The keyword notice is raised for all of them once any match
                        // above has played an alert.
                        detectedUserTrackings.forEach { trackingEntity ->
                            val totalTrankingMsgCount =
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                                    .countAllRecords(trackingEntity.getId(), targetApp).toInt()
                            val unreadTrackingMsgCount =
                                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingRecordDao()
                                    .countAllUnreadRecords(trackingEntity.getId(), targetApp).toInt()
                            trackingEntity.setTotalUserTrackingMsgCount(totalTrankingMsgCount)
                            trackingEntity.setUnreadUserTrackingMsgCount(unreadTrackingMsgCount)
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                                .updateTracking(trackingEntity)

                            if (hasVibrated) {
                                ChatMonitor.notifyKeywordDetected(service, trackingEntity)
                            }
                        }
                        // needsRefresh and the event carrying 1 tell keyword screens to reload;
                        // the user-tracking path below posts 0 instead.
                        KeywordDetectingFragment.needsRefresh = true
                        EventBus.getDefault().post(
                             TrackingMessageEvent(
                                1
                            )
                        )
                    }
                }
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).chatDao().insertChat(chat)
                // Read after the chat insert, so the new chat is part of what getActiveRecord
                // sees.
                val activeRecord = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).chatDao()
                    .getActiveRecord(user.name, targetApp)
                val finalFather: UserEntity = user
                finalFather.activeRecord = activeRecord
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().updateUser(finalFather)
                // Each normal tracking gets the new message, the sender's avatar and fresh counts,
                // and all of them are saved in one updateTrackings call. An alert plays for each
                // tracking that has alerts on.
                if (trackings.isNotEmpty()) {
                    for (tracking in trackings) {
                        tracking.setLatestTrackingMsg(chat.message)
                        tracking.setAvatarPath(finalFather.avatarPath)
                        val totalTrackingMsgCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                            .trackingRecordDao().countRecords(tracking.getId(), name, targetApp)
                        tracking.setTotalUserTrackingMsgCount(totalTrackingMsgCount.toInt())
                        val unreadTrackingMsgCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                            .trackingRecordDao().countUnreadRecords(tracking.getId(), name, targetApp)
                        tracking.setUnreadUserTrackingMsgCount(unreadTrackingMsgCount.toInt())
                        if (tracking.isAlertOn()) {
                            listener?.play(tracking.getAlertSound())
                            ChatMonitor.notifyTrackedMessage(service, tracking)
                        }
                    }
                    AppDatabase.getDatabase(ObneNiaApplication.getInstance()).trackingDao()
                        .updateTrackings(trackings)
                    UserTrackingFragment.needsRefresh = true
                    EventBus.getDefault().post(
                         TrackingMessageEvent(
                            0
                        )
                    )
                }
                // stop is called once for every stored chat, whether or not any alert played.
                listener?.stop()
            }
        }
        // remember the shown lines and refresh the user's last message
        val updatedUser = usersCache[mapKey]
        // Only a resolved cached user updates the remembered lines, so a notification for an
        // unknown key leaves the previous lines in place for the next comparison.
        if (updatedUser != null) {
            updatedUser.updateLastMessage(texts?.toString() ?: updatedUser.lastMessage)
            previousMessages.clear()
            // The raw lines are remembered rather than tempLines1, because the comparison strips
            // sender prefixes at compare time.
            previousMessages.addAll(lines)
            // messageCount is recomputed from the stored chat list, not incremented.
            updatedUser.messageCount = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).chatDao()
                .getChatList(mapKey, targetApp).size
            AppDatabase.getDatabase(ObneNiaApplication.getDatabase()).userDao().updateUser(updatedUser)
            EventBus.getDefault().post(ChatEvent())
        }
    }
    /**
     * Adds the suffix that separates the same name across app types. 'Ann' stays 'Ann' for 0,
     * becomes 'Ann_wa4b' for 1 and 'Ann_gbwa' for 2. Any other type appends '_' and the number
     * once, giving e.g. 'Ann_5' for 5. For 1 and 2 a second call appends the suffix again, so
     * callers must apply it only once to a raw name.
     */
    private fun normalizeName(name:String, targetApp:Int) : String
    {
        return when (targetApp) {
            0 -> { name }
            1 -> { name + "_wa4b" }
            2 -> { name + "_gbwa" }
            else -> {
                if (name.contains("_$targetApp")) name
                else name + "_" + targetApp
            }
        }
    }
    /**
     * Reverses normalizeName. For 1 and 2 every occurrence of the suffix is removed. For other
     * types everything from the last underscore on is cut, so 'Ann_Lee_5' gives 'Ann_Lee', but a
     * raw 'Ann_Lee' gives 'Ann'.
     */
    private fun convertedNameFor(name: String, targetApp: Int) : String
    {
        return when (targetApp) {
            0 -> { name }
            1 -> { name.replace("_wa4b", "") }
            2 -> { name.replace("_gbwa", "") }
            else -> {
                var myname = name
                val appSuffixIndex = myname.lastIndexOf("_")
                if (appSuffixIndex != -1) {
                    myname = myname.substring(0, appSuffixIndex)
                }
                myname
            }
        }
    }


    /**
     * Registers or refreshes the sender of a tagged notification. It works out the cache key (the
     * conversation title for group chats) and renders the large icon to a bitmap. It writes the
     * icon as a PNG under AVATAR_DIR when its hash differs from the last one for this app type.
     * Finally it puts the updated UserEntity into the cache and inserts it into the database.
     */
    fun saveAvatar(sbn: StatusBarNotification, targetApp:Int) {
            val usersCache = usersByAccount[targetApp]!!
            val notification = sbn.notification
            val extras = notification.extras
            var mapKey: String = extras.getString(Notification.EXTRA_TITLE) ?: return

            val text = extras.getCharSequence(Notification.EXTRA_TEXT)
             var textLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
            var lines = ArrayList<String?>()
            if (textLines != null) {
                for(news in textLines)
                    lines.add(news.toString())
            } else {
                if (text != null) lines.add(text.toString())
            }

        // For group conversations the key is the conversation title cut before ' (' or just after
        // '(', with left-to-right marks removed. For example, 'Team (3 messages)' gives 'Team' and
        // 'Team(3)' gives 'Team('.
        var isGroup = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
        if (isGroup) {
            val groupTitle = extras.getString(Notification.EXTRA_CONVERSATION_TITLE)
            if (groupTitle != null) {

                mapKey =  if (groupTitle.contains(" (")) groupTitle.substring(0, groupTitle.indexOf(" ("))
                else if (groupTitle.contains("(")) groupTitle.substring(
                    0,
                    groupTitle.indexOf("(") + 1
                ) else groupTitle
                if (mapKey.contains("\u200e")) mapKey = mapKey.replace("\u200e", "")
            }
            }
        val timestamp = sbn.postTime

        var bitmap : Bitmap? = null
        // From API 23 the large icon is an Icon, drawn into a bitmap at its intrinsic size, with
        // alpha only when the drawable is not opaque. Older versions read the bitmap from
        // EXTRA_LARGE_ICON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val img = notification.getLargeIcon()
            val drawable = img?.loadDrawable(service)
            if (drawable == null) {
                bitmap = null
            }
            else {
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        } else {
            bitmap = extras.getParcelable(Notification.EXTRA_LARGE_ICON) as Bitmap?
        }

        // The file name comes from the raw title, not from mapKey, so group icons are stored under
        // the notification title.
        var imagePath =
            "${AppConstants.AVATAR_DIR}${extras.getString(Notification.EXTRA_TITLE)}.png"
        var imageSaved = false
        var largeIconChanged = false
        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            try {
                // This in-memory compression is used only to hash the icon; the file itself is
                // written by a second compress call.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray = stream.toByteArray()
                val lastHash: String? = lastAvatarHashes[targetApp]
                val newHash: String = MediaUtils.hash(byteArray)
                // An empty stored hash, or one that differs from the new hash, counts as changed
                // and is replaced. The first icon seen for an app type is therefore always
                // written.
                largeIconChanged = if (lastHash!!.isNotEmpty()) {
                    if (lastHash == newHash) {
                        false
                    } else {
                        lastAvatarHashes[targetApp] = newHash
                        true
                    }
                } else {
                    lastAvatarHashes[targetApp] = newHash
                    true
                }
                if (largeIconChanged) {
                    var fOut: OutputStream? = null
                    try {
                        // The file is written only when its canonical path stays inside the avatar
                        // directory, so a title containing '../' or separators cannot place it
                        // elsewhere. Missing parent folders are created first.
                        if (isInsideAvatarDir(imagePath)) {
                            val imageFile = File(imagePath.substring(0, imagePath.lastIndexOf(File.separator)))
                            if (!imageFile.exists()) imageFile.mkdirs()
                            fOut = FileOutputStream(imagePath)
                            imageSaved = bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, fOut)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        imageSaved = false
                    } finally {
                        // flush and close run whether or not the write failed. An exception they
                        // throw is not caught by this inner block and reaches the outer catch,
                        // which sets imageSaved to false.
                        fOut?.flush()
                        fOut?.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                imageSaved = false
            } finally {
                try {
                    stream.close()
                } catch (e: Exception) {
                }
            }
        }
        // The key is normalized only after the group title may have replaced it, so group and
        // single chats get the same suffix.
        mapKey = normalizeName(mapKey,targetApp)
        if (!usersCache.containsKey(mapKey)) usersCache[mapKey] = UserEntity(mapKey)
        val user = usersCache[mapKey]
        if (user != null) {
            // The avatar path changes only when a new file was written. Preview, app type, group
            // flag and lastTime are refreshed on every tagged notification, and lastTime is what
            // TimeComparator uses to pick the fallback sender.
            if (imageSaved) user.updateAvatar(imagePath)
            user.updatePreview(text.toString())
            user.appType = targetApp
            user.isGroup = isGroup
            user.lastTime = timestamp
            if (largeIconChanged) user.avatarTime = timestamp
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().insertUser(user)
        }
        }


    /**
     * Takes the canonical parent of AVATAR_DIR plus a child name, which is the directory
     * AVATAR_DIR names when it ends with a separator. It then checks that the target's canonical
     * path starts with that directory and a separator. For example, with '/x/avatars/', the path
     * '/x/avatars/../a.png' resolves to '/x/a.png' and fails. It returns false when there is no
     * parent.
     */
    private fun isInsideAvatarDir(path: String): Boolean {
        val base = File(AppConstants.AVATAR_DIR + "a").canonicalFile.parentFile ?: return false
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        return File(path).canonicalFile.path.startsWith(prefix)
    }

    /**
     * Removals are ignored. Deletions are detected only from changed lines in later posted
     * notifications.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {

    }
}
