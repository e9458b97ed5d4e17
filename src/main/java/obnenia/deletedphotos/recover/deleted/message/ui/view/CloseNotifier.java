/*
 * Runnable that first clears the Logger's closing flag and then reports the stored item to the
 * listener, so the flag is already false when onClosed runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class CloseNotifier implements Runnable {
    public final CloseListener listener;
    public final ClosedItem closedItem;

    public CloseNotifier(CloseListener listener, ClosedItem closedItem) {
        this.listener = listener;
        this.closedItem = closedItem;
    }

    @Override
    public void run() {
        Logger.getInstance().closing = false;
        listener.onClosed(closedItem);
    }
}
