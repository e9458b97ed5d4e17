/*
 * Callable bound to no receiver, built from the marker's Java class plus a member name and
 * signature; get calls it with the receiver it is given.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class ReceiverCallable extends CallableBase {

    public ReceiverCallable(OwnerMarker marker, String name, String signature) {
        super(
                ReceiverHolder.NO_RECEIVER,
                ((JavaClassProvider) marker).getJavaClass(),
                name,
                signature,
                !(marker instanceof SubMarker) ? 1 : 0
        );
    }

    @Override
    public Object get(Object receiver) {
        return getCallable().call(receiver);
    }
}
