/*
 * Shared SimpleLock singleton whose lock and unlock return at once, without any synchronization.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NoOpLock implements SimpleLock {
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public void lock() {
        // do nothing
    }

    @Override
    public void unlock() {
        // do nothing
    }
}
