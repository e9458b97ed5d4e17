package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.lifecycle.Observer;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment;

public final class FunctionObserver2 implements Observer {
    public final UnaryFunction function;
    public FunctionObserver2(UnaryFunction function) {
        this.function = function;
    }

    /**
     * Passes every observed value, null included, straight to the wrapped function. The function
     * reference is checked for null on each change.
     */
    @Override
    public final void onChanged(Object obj) {
        UnaryFunction function1 = this.function;
        int i = SelectAppFragment.PAGE_INDEX;
        Checks.checkParameterNotNull(function1, "$tmp0");
        function1.invoke(obj);
    }
}
