package obnenia.deletedphotos.recover.deleted.message.ui.view

/** An audio or voice list as its player sees it: the rows' items and how to redraw one. */
interface AudioItemAdapter {
    fun getAudioItem(position: Int): StorageItem
    fun headerOffset(): Int = 0
    fun notifyPlayDurationUpdate(position: Int, payload: Any?) = refreshItemPayload(position, payload)
    fun notifyPlayStateUpdate(position: Int) = refreshItemAt(position)
    fun refreshItemPayload(position: Int, payload: Any?) {}
    fun refreshItemAt(position: Int) {}
}
