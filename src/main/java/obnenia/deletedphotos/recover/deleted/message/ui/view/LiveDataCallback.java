/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and passes each changed value
 * straight to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataCallback implements Observer {

    public final Function1 callback;

    public LiveDataCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        // The function's return value is discarded.
        this.callback.invoke(object);
    }
}
