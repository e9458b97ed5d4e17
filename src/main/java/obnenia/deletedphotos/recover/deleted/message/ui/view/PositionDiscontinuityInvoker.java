/*
 * Listener queue action that reports a position jump by calling onPositionDiscontinuity and then
 * onPositionChanged, in that order. The reason and both positions are stored with it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PositionDiscontinuityInvoker implements ListenerQueue.Action {

    public final ControllerCore.Position newPosition;

    public final int reason;

    public final Listener.Callback listener;

    public final ControllerCore.Position oldPosition;

    public PositionDiscontinuityInvoker(Listener.Callback listener, int reason, ControllerCore.Position oldPosition, ControllerCore.Position newPosition) {
        this.listener = listener;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        // The argument must be a Listener, or the cast throws a ClassCastException.
        Listener eventListener = (Listener) obj;
        eventListener.onPositionDiscontinuity();
        eventListener.onPositionChanged();
    }
}
