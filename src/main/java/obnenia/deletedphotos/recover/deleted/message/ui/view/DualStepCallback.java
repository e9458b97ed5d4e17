/*
 * Listener-group action that takes each listener it is applied to through onStart and then
 * onReady.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DualStepCallback implements ListenerGroup.Action {

  public DualStepCallback(final Listener.Dispatcher callback, final Resource resource) {
    this.callback = callback;
    this.resource = resource;
  }

  @Override public final void invoke(Object obj) {
    Listener listener = (Listener)obj;
    // The order matters: onStart always runs before onReady.
    listener.onStart();
    listener.onReady();
  }

  public final Listener.Dispatcher callback;
  public final Resource resource;
}
