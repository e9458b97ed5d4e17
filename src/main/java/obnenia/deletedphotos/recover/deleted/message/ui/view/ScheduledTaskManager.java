/*
 * Holds a task listener, a single-thread scheduler that runs scheduled tasks one at a time, and
 * two slots for pending futures that start out null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskManager {
    public final ScheduledExecutorService scheduler;
    public final TaskListener listener;
    public ScheduledFuture<?> firstFuture;
    public ScheduledFuture<?> secondFuture;

    public ScheduledTaskManager(TaskListener listener) {
        this.listener = listener;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }
}
