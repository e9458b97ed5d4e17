/*
 * Observer adapter that passes each changed value straight to a wrapped Kotlin function.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment;

public final class MediaObserver implements Observer {
    public final Function1 function;

    public MediaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.function;
        int i = BaseMediaFragment.NO_TYPE;
        // checkNotNullParameter throws a NullPointerException when the stored function is null, so
        // invoke never runs on null.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
