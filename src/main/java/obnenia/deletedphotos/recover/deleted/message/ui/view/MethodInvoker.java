/*
 * Runnable that invokes a reflected Method on the target's receiver with a fixed argument array.
 * Any illegal-argument, access or invocation-target exception, including one thrown by the method
 * itself, is passed to AppUtils.DisplayUtils.rethrow.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker implements Runnable {
    public final Target2 target;
    public final Method method;
    public final Object[] args;

    public MethodInvoker(Target2 target2, Method method, Object[] objArr) {
        target = target2;
        this.method = method;
        this.args = objArr;
    }

    @Override
    public final void run() {
        try {
            this.method.invoke(this.target.receiver, this.args);
            return;
        } catch (IllegalArgumentException e) {
            AppUtils.DisplayUtils.rethrow(e);
            throw null;
        } catch (IllegalAccessException e2) {
            AppUtils.DisplayUtils.rethrow(e2);
            throw null;
        } catch (InvocationTargetException e3) {
            AppUtils.DisplayUtils.rethrow(e3);
            throw null;
        }
    }
}
