/*
 * A dispatch step that, given a listener object, calls its onException. The argument must be a
 * Listener or the cast throws ClassCastException. The callback and exception passed in are kept as
 * public fields.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ExceptionNotifier implements Action.Event {
    public final Listener.Callback callback;
    public final Exception exception;

    public ExceptionNotifier(Listener.Callback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).onException();
    }
}
