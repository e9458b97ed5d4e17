/*
 * Adapts a one-argument function, fixed at construction, into a lifecycle Observer. Each value the
 * Observer is notified with is passed straight to that function.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaAudioFragment;

public final class FunctionObserver3 implements Observer {
    public final Function1 function;

    public FunctionObserver3(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int initMarker = MediaAudioFragment.classInitMarker;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
