/*
 * Runnable that hands the stored resource to the listener's sink when it runs, so delivery can be
 * posted to another thread or handler instead of running inline.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DeliverMessageRunnable implements Runnable {
    public final AudioEventSink.AudioListener owner;
    public final Resource message;

    public DeliverMessageRunnable(AudioEventSink.AudioListener audioListener, Resource resource) {
        this.owner = audioListener;
        this.message = resource;
    }

    @Override
    public final void run() {
        AudioEventSink.AudioListener audioListener = this.owner;
        Resource resource = this.message;
        audioListener.sink.deliver(resource);
    }
}
