package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * The messages last seen in the notifications of one app, per notification tag, so a later post
 * can be compared with them: new ones are saved, vanished ones are marked withdrawn.
 */
class MessageCache(val appType: Int) {
    @JvmField
    val messageMap: MutableMap<String, ArrayList<CachedMessage>> = java.util.concurrent.ConcurrentHashMap()

    /** Hash of the last avatar written for this app. */
    @JvmField
    var lastHash: String = ""

    fun getMessages(tag: String): ArrayList<CachedMessage> = messageMap.getOrPut(tag) { ArrayList() }

    data class CachedMessage(val timestamp: Long, val text: String, val sender: String)
}
