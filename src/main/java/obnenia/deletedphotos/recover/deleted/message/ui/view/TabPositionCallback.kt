package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told when the stored media of a type changed. */
interface TabPositionCallback {
    fun onStorageChanged(type: Int) {}
}
