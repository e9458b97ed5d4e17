/*
 * Reports a task's stored result to its listeners. A non-null value goes to each success listener;
 * otherwise the exception goes to each failure listener, or is logged as a warning when there are
 * none. Nothing happens while the result itself is still null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers a finished task's value to its success listeners,
 * or its error to its failure listeners.
 */
public class ResultDispatchRunnable implements Runnable {

    public final CompositionTask owner;

    public ResultDispatchRunnable(CompositionTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.result == null) {
            return;
        }
        TaskResult result = owner.result;
        Object value = result.value;
        // A null value takes the failure path, even when no exception is set.
        if (value != null) {
            final CompositionTask task = owner;
            synchronized (task) {
                // Iterating a copy made under the task's lock keeps a listener's change to the
                // list from disturbing this loop.
                for (ResultCallback listener : new ArrayList<ResultCallback>(task.successListeners)) {
                    listener.accept(value);
                }
            }
        } else {
            final CompositionTask task = owner;
            Throwable exception = result.exception;
            synchronized (task) {
                List<ResultCallback> listeners = new ArrayList<ResultCallback>(task.failureListeners);
                if (listeners.isEmpty()) {
                    AnimationLogger.warn("Lottie encountered an error but no failure listener was added:", exception);
                } else {
                    for (ResultCallback listener : listeners) {
                        listener.accept(exception);
                    }
                }
            }
        }
    }
}
