/*
 * Event action that calls refresh on its target cast to Listener; invoke does not use the stored
 * callback or tag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class StringTagCallback implements EventDispatch.Action {
    public final Listener.Callback listener;
    public final String tag;

    public StringTagCallback(Listener.Callback callback, String tag) {
        this.listener = callback;
        this.tag = tag;
    }

    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).refresh();
    }
}
