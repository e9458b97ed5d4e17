/*
 * Listener-group action that reports a failure by calling onError on the listener it receives.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class FailureNotifier implements ListenerGroup.Action
{

  public FailureNotifier(final Listener.Dispatcher callback, final Exception error)
  {
    this.callback = callback;
    this.error = error;
  }

  @Override public final void invoke(final Object obj)
  {
    // The argument must be a Listener, or the cast throws ClassCastException.
    final Listener listener = (Listener)obj;
    listener.onError();
  }

  public final Listener.Dispatcher callback;
  public final Exception error;
}
