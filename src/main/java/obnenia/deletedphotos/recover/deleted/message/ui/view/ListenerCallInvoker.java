package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Keeps one event and one tag. The object passed to invoke must be an ea0, or the cast throws
 * ClassCastException.
 */
public final class ListenerCallInvoker implements eq0.a {
    public final ea0.a event;
    public final String tag;

    public ListenerCallInvoker(ea0.a event, String tag) {
        this.event = event;
        this.tag = tag;
    }

    // Calls the listener; the stored values are not passed on.
    @Override
    public final void invoke(Object listener) {
        ((ea0) listener).c0();
    }
}
