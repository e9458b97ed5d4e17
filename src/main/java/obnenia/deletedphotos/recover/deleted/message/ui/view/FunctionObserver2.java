/*
 * Observer that passes each changed value straight to the wrapped Function1 and keeps no state of
 * its own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment;

public final class FunctionObserver2 implements Observer {
    public final Function1 function;
    public FunctionObserver2(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = SelectAppFragment.PAGE_INDEX;
        // A null function is not caught at construction; it makes the first onChanged throw here,
        // before invoke runs.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
