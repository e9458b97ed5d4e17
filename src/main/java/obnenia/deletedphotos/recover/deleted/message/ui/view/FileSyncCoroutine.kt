package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.FileObserver

/** Starts a watcher on each received media folder of the chat app being scanned; MediaRecoveryCenter keeps them. */
class FileSyncCoroutine {
    fun run() {
        val observers = ArrayList<FileObserver>()
        for ((type, dir, destPath) in MediaRecoveryCenter.mediaFolders()) {
            val observer = MediaFileObserver.SinglePathFileObserver(dir, type, MediaRecoveryCenter.scanMode, destPath)
            observer.startWatching()
            observers.add(observer)
        }
        MediaRecoveryCenter.observers = ObserverHolder(observers)
    }
}
