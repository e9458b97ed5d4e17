/*
 * Iteration-finished handler that only casts the listener, so a listener that is not a
 * DrmEventListener throws ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NoOpListener implements EventListenerSet.IterationFinishedEvent {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(Object listener, EventFlags flags) {
        DrmEventListener drmListener = (DrmEventListener) listener;
    }
}
