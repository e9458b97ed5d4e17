package obnenia.deletedphotos.recover.deleted.message.ui.view

/** When the last chat refresh event was posted. */
object NotifyThrottle {
    @JvmField
    var lastNotifyTime: Long = 0L
}
