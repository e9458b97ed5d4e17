package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.FileObserver

/** The folder watchers FileSyncCoroutine started, kept so a new scan can stop them. */
class ObserverHolder(val fileObservers: List<FileObserver>)
