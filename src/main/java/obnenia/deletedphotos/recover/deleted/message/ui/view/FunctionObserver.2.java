package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity;

public final class FunctionObserver implements Observer {

    /**
     * Passes every emitted value, null included, unchanged to the wrapped function; nothing is
     * filtered or transformed here.
     */
    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int value = SplashActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    public final Function1 function;
}
