/*
 * Runnable posted to an executor that tells a GpsStatusTransport's callback that GPS status has
 * started. It fires only if the transport still uses the same executor this runnable was created
 * with.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsStatusDispatcher implements Runnable {
    public final LocationManagerCompat.GpsStatusTransport transport;
    /**
     * Compared by reference with the transport's current executor, not with equals.
     */
    public final Executor executor;

    public GpsStatusDispatcher(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor) {
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationManagerCompat.GpsStatusTransport gpsStatusTransport = this.transport;
        Executor executor = this.executor;
        // Only notify while the transport is still bound to this executor
        if (gpsStatusTransport.mExecutor != executor) {
            return;
        }
        gpsStatusTransport.mCallback.onStarted();
    }
}
