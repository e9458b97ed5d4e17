/*
 * On each change event it wraps the event, together with the queue itself, in a ForwardTask and
 * enqueues it on that same queue, so the event is not handled within onChanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class RequestForwarder implements TextSizeListener {
    public final RequestQueue queue;

    public RequestForwarder(RequestQueue requestQueue) {
        this.queue = requestQueue;
    }

    @Override
    public void onChanged(final ActionEvent actionEvent) {
        RequestQueue requestQueue = this.queue;
        requestQueue.enqueue(new ForwardTask(actionEvent, requestQueue));
    }
}
