/*
 * A dispatch step that casts the given object to Listener and calls onSeekProcessed; any other
 * object type throws ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class SeekProcessedNotifier implements Action.Event {
    public final Listener.Callback callback;

    public SeekProcessedNotifier(Listener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).onSeekProcessed();
    }
}
