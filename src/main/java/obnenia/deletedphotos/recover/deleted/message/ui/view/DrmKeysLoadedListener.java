/*
 * Event that calls onDrmKeysLoaded on each listener it is invoked with; a listener that is not a
 * DrmEventListener makes the cast throw ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DrmKeysLoadedListener implements EventListenerSet.Event {
    public final DrmEventListener.EventDispatcher dispatcher;

    public DrmKeysLoadedListener(DrmEventListener.EventDispatcher dispatcher2) {
        this.dispatcher = dispatcher2;
    }

    @Override
    public final void invoke(Object listener) {
        ((DrmEventListener) listener).onDrmKeysLoaded();
    }
}
