/*
 * Holds, in final fields, the outcome of ad initialization: whether it started, whether waiting
 * timed out, and the status the SDK reported.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationResult {
    public final boolean started;
    public final boolean timedOut;
    public final InitializationStatus status;

    public InitializationResult(boolean started, boolean timedOut, InitializationStatus status) {
        this.started = started;
        this.timedOut = timedOut;
        this.status = status;
    }
}
