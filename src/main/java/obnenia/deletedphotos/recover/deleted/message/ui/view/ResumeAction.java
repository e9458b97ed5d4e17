/*
 * ListenerSet action that calls onDecoderInitialized, onDecoderInfo and onDecoderReady, in that
 * order, on each listener it is applied to. The tag and the start and end times given to the
 * constructor stay on the instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResumeAction implements ListenerSet.Action {
    public final String tag;
    public final long startTimeUs;
    public final long endTimeUs;
    public final Listener.Callback listener;

    public ResumeAction(Listener.Callback listener, String tag, long startTimeUs, long endTimeUs) {
        this.listener = listener;
        this.tag = tag;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    @Override
    public final void invoke(Object obj) {
        // An object that is not a Listener fails this cast before any callback runs.
        Listener target = (Listener) obj;
        target.onDecoderInitialized();
        target.onDecoderInfo();
        target.onDecoderReady();
    }
}
