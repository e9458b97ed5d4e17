/*
 * Runnable that delivers one message, wrapped in an ActionEvent, to the listeners registered under
 * one key of an EventDispatcher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;

public class DispatchTask implements Runnable {

    public final EventDispatcher dispatcher;
    public final String key;
    public final JsonObjectWrapper message;

    public DispatchTask(EventDispatcher c, String k, JsonObjectWrapper m) {
        dispatcher = c;
        key = k;
        message = m;
    }

    @Override
    public void run() {
        final EventDispatcher d = dispatcher;

        ArrayList<TextSizeListener> mListeners;
        final String eventKey = key;
        final JsonObjectWrapper msg = message;
        // Copy the listeners so the lock is not held while they run.
        synchronized (d.listeners) {
            ArrayList<TextSizeListener> list = d.listeners.get(eventKey);
            // With no list for the key, nothing is dispatched.
            if (list == null) return;
            mListeners = new ArrayList<>(list);
        }

        // The same ActionEvent instance is passed to each callback in this pass.
        final ActionEvent result = new ActionEvent(msg);
        for (TextSizeListener callback : mListeners) {
            try {
                callback.onChanged(result);
            } catch (RuntimeException ex) {
                String message = "" + ex.toString();
                Logger.getInstance().getReporter().report(0, 0, message, true);
                ex.printStackTrace();
                // A failing listener is reported and printed, and the loop ends, so listeners
                // after it do not get this event.
                break;
            }
        }
    }
}
