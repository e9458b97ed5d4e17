/*
 * Shared Runnable singleton whose run does nothing, for use as a placeholder task.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
