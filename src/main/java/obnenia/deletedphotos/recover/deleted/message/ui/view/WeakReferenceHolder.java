/*
 * Holds one object through a weak reference, which is null until setReference is first called.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder {
    public WeakReference reference;

    public final void setReference(Object _reference) {
        reference = new WeakReference<>(_reference);
    }
}
