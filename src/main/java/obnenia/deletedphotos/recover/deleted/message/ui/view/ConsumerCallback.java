/*
 * Event action that casts its target to Listener and calls notifyFlag and then release on it;
 * invoke does not read the stored callback or flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ConsumerCallback implements EventDispatch.Action {
    public final Listener.Callback listener;
    public final boolean flag;

    public ConsumerCallback(Listener.Callback callback, boolean flag) {
        this.listener = callback;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        Listener target = (Listener) obj;
        target.notifyFlag();
        target.release();
    }
}
