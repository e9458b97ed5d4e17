/*
 * Captures a listener holder, a decoder name and two long values when built, and when run passes
 * all three values, in that order, to onAudioDecoderInitialized on the holder's b field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AudioDecoderInitRunnable implements Runnable {
    public final za0.a listener;

    public final String decoderName;

    public final long timestampMs;

    public final long durationMs;

    public AudioDecoderInitRunnable(za0.a listener, String decoderName, long timestampMs, long durationMs) {
        this.listener = listener;
        this.decoderName = decoderName;
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        za0.a owner = listener;
        String name = decoderName;
        long timestamp = timestampMs;
        long duration = durationMs;
        // The b field is read when run executes, not at construction, so a change to it between
        // posting and running is the one called.
        za0 target = owner.b;
        int utilValue = uq0.a;
        target.onAudioDecoderInitialized(name, timestamp, duration);
    }
}
