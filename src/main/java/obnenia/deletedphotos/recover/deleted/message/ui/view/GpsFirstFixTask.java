package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

/**
 * Delivers a first-fix event to the transport's callback, but only while the transport is
 * still bound to the executor this task was created for.
 */
public final class GpsFirstFixTask implements Runnable {
    public final LocationManagerCompat.GpsStatusTransport transport;
    public final Executor executor;
    public final int timeToFirstFix;

    @Override
    public final void run() {
        // Identity check: once the transport is bound to another executor, an event already queued
        // on this one is dropped instead of reaching the callback.
        if (transport.mExecutor == executor) {
            transport.mCallback.onFirstFix(timeToFirstFix);
        }
    }

    public GpsFirstFixTask(LocationManagerCompat.GpsStatusTransport transport, Executor executor,
                           int timeToFirstFix) {
        this.transport = transport;
        this.executor = executor;
        this.timeToFirstFix = timeToFirstFix;
    }
}
