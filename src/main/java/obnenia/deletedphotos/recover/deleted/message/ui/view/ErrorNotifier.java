/*
 * ListenerSet action that calls onError on each object it is applied to. Each object must be a
 * Listener, or the cast throws.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ErrorNotifier implements ListenerSet.Action {
    public final Exception error;
    public final Listener.Callback listener;

    public ErrorNotifier(Listener.Callback listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).onError();
    }
}
