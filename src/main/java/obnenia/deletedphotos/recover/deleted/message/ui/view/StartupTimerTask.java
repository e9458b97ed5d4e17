package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;

/** Checks each second whether the splash screen's wait is over: its ad is loaded or the delay has passed. */
public class StartupTimerTask implements Runnable {
    private final AdLoadTask task;
    private final long startTime;
    private final int delayMillis;
    private final Handler handler;

    public StartupTimerTask(AdLoadTask task, long startTime, int delayMillis, Handler handler) {
        this.task = task;
        this.startTime = startTime;
        this.delayMillis = delayMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (task.isAdReady() || System.currentTimeMillis() - startTime >= delayMillis) {
            task.run();
        } else {
            handler.postDelayed(this, 1000);
        }
    }
}
