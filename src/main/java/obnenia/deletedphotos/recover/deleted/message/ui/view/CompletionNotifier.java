/*
 * Event that, when invoked with an object, casts it to Listener and calls its onCompleted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class CompletionNotifier implements EventNotifier.Event {
    public final Listener.Callback callback;
    public final int index;

    /**
     * The argument must be a Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).onCompleted();
    }

    public CompletionNotifier(Listener.Callback completionListeners, int index) {
        this.callback = completionListeners;
        this.index = index;
    }
}
