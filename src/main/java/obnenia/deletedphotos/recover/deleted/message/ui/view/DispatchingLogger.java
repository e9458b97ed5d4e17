/*
 * Forwards logging callbacks to a delegate through a dispatcher that is picked once, in the
 * constructor, from the thread that builds the logger. Each callback is wrapped in a runnable that
 * holds this logger and its arguments, and is then handed to that dispatcher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;

public class DispatchingLogger implements ResultListener {

    public static final NoopLogger EMPTY = new NoopLogger();
    public final ResultListener delegate;
    public final Dispatcher dispatcher;


    /**
     * Rejects wrapping a DispatchingLogger a second time, and maps a null delegate to the shared
     * EMPTY logger.
     */
    public static DispatchingLogger wrap(Logger delegate) {
        if (((Object) delegate) instanceof DispatchingLogger)
            throw new IllegalArgumentException();
        return delegate != null ? new DispatchingLogger(delegate) : EMPTY;
    }

    public DispatchingLogger(Logger delegate) {
        this.delegate = delegate;
        Looper looper = Looper.myLooper();
        // A thread that has a looper posts through a handler on that looper, reusing the shared
        // main handler on the main thread. A thread without a looper gets null here.
        Handler handler = looper != null ? (looper == Looper.getMainLooper() ? HandlerProvider.mainHandler() : new Handler(looper)) : null;
        if (handler != null) {
            this.dispatcher = new HandlerDispatcher(handler);
            handler.getLooper(); // return value is ignored
        } else {
            Reference threadRef = SharedInstances.SHARED_SECONDARY.threadRef;
            // Without a looper, the thread held by SHARED_SECONDARY uses SHARED_TERTIARY, and any
            // other thread falls back to the main handler.
            if (Thread.currentThread() == (Thread) (threadRef != null ? threadRef.get() : null)) {
                this.dispatcher = SharedInstances.SHARED_TERTIARY;
            } else {
                this.dispatcher = new HandlerDispatcher(HandlerProvider.mainHandler());
            }
        }
    }

    /**
     * Leaves both delegate and dispatcher null, and never reads the marker.
     */
    public DispatchingLogger(int marker) {
        this.delegate = null;
        this.dispatcher = null;
    }

    @Override
    public void onStart(String label) {
        dispatcher.dispatch(new StartRunnable(this, label));
    }

    @Override
    public void onError(String msg, Result result) {
        dispatcher.dispatch(new ErrorRunnable(this, msg, result));
    }

    @Override
    public void onFinish(String time) {
        dispatcher.dispatch(new FinishRunnable(this, time));
    }

    @Override
    public void onResult(String time, String origin, Result result) {
        dispatcher.dispatch(new ResultRunnable(this, time, origin, result));
    }
}
