/*
 * Queued event holding a callback and a delay in milliseconds; invoking it casts the listener to a
 * playback listener and calls its timed callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DelayedInvoker implements ListenerQueue.Event {
    
    public final PlaybackListener.EventInfo callback;
    public final long delay;
    
    public DelayedInvoker(PlaybackListener.EventInfo playbackEnded, long timeInMs) {
        this.callback = playbackEnded;
        this.delay = timeInMs;
    }
    
    @Override
    public final void invoke(Object listener) {
        ((PlaybackListener) listener).onTimedEvent();
    }
}
