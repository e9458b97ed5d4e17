/*
 * Listener queue action that tells a listener its metadata changed. The argument must be a
 * Listener, or the cast throws a ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataInvoker implements ListenerQueue.Action {
    public final Listener.Callback callback;
    public final Metadata metadata;

    public MetadataInvoker(Listener.Callback callback, Metadata metadata) {
        this.callback = callback;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object obj) {
        ((Listener) obj).onMetadataChanged();
    }
}
