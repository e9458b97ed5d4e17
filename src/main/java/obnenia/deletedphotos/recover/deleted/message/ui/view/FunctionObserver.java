/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each change passes the new value
 * straight to the function and drops its result. The function is fixed when the observer is built
 * and is checked for null before each call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageFragment;

public final class FunctionObserver implements Observer {

    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = function;
        int defaultZero = StorageFragment.DEFAULT_ZERO;
        int value = SplashActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
