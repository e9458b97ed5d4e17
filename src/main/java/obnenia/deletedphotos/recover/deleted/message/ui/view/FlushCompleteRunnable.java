/*
 * When run, it reports a completed location flush to a listener transport. mKey is read at run
 * time, not at construction, so a key that is null by then means no callback; otherwise flushId
 * goes to onFlushComplete.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.core.location.LocationManagerCompat;

public final class FlushCompleteRunnable implements Runnable {
    public final LocationManagerCompat.LocationListenerTransport transport;

    public final int flushId;

    public FlushCompleteRunnable(LocationManagerCompat.LocationListenerTransport transport, int flushId) {
        this.transport = transport;
        this.flushId = flushId;
    }

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerKey key = this.transport.mKey;
        if (key != null) {
            key.mListener.onFlushComplete(this.flushId);
        }
    }
}
