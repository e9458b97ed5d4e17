/*
 * Runnable that carries an exception and, when run, passes it to the error reporter of the sink
 * held by the given audio listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ExceptionTask implements Runnable {

    public final Exception exception;
    public final AudioEventSink.AudioListener listener;

    public ExceptionTask(AudioEventSink.AudioListener audioListener, Exception exc) {
        this.listener = audioListener;
        this.exception = exc;
    }

    @Override
    public final void run() {
        AudioEventSink.AudioListener audioListener = listener;
        Exception exc = exception;
        // The sink is read when the task runs, not when it is built.
        AudioEventSink activeSink = audioListener.sink;
        activeSink.reportError(exc);
    }
}
