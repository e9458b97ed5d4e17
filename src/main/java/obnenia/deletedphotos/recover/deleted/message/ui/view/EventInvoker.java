/*
 * Queued event carrying a callback and decoder statistics; invoking it casts the listener to a
 * playback listener and calls its decoder-stats callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EventInvoker implements ListenerQueue.Event {
    
    public final PlaybackListener.EventInfo callback;
    public final DecoderStats event;
    
    public EventInvoker(PlaybackListener.EventInfo verticalOffsetChanged, DecoderStats event) {
        this.callback = verticalOffsetChanged;
        this.event  = event;
    }
    
    @Override
    public final void invoke(Object listener) {
        ((PlaybackListener) listener).onDecoderStats();
    }

}
