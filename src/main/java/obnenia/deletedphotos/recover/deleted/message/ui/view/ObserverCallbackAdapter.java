/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer and passes each observed
 * value straight to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallbackAdapter implements Observer {
    public final Function1 callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        // A null callback throws here before anything is invoked.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public ObserverCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
