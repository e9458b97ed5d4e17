/*
 * Exposes one shared object, LOCK, for callers to synchronize on.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

object SyncLock {
    val LOCK = Any()
}
