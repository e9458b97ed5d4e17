package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed work of the ad loaders on the main thread. */
public class MainHandler {
    private static final MainHandler INSTANCE = new MainHandler();

    public final Scheduler scheduler = new Scheduler();

    public static MainHandler getInstance() {
        return INSTANCE;
    }

    /** Posts a task after a delay; a task cancelled before then never runs. */
    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }

        public void cancel(Runnable task) {
            handler.removeCallbacks(task);
        }
    }
}
