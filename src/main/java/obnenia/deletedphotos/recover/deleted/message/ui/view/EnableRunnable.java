/*
 * Runnable that applies a stored enabled flag to the AudioEventSink of an AudioListener when it
 * runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EnableRunnable implements Runnable {
    public final AudioEventSink.AudioListener owner;
    public final boolean enabled;

    public EnableRunnable(AudioEventSink.AudioListener audioListener, boolean z) {
        this.owner = audioListener;
        this.enabled = z;
    }

    @Override
    public final void run() {
        AudioEventSink.AudioListener owner = this.owner;
        boolean enabled = this.enabled;
        // The sink is read from the owner when run is called, not when the task is built.
        AudioEventSink sink = owner.sink;
        int sdkInt = PlatformUtil.SDK_INT;
        sink.setEnabled(enabled);
    }
}
