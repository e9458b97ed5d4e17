/*
 * Playback listener that forwards show-start events to its controller's handler and flags long
 * waits on the controller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class PlaybackProgressListener implements PlaybackComponent.PlaybackListener
{
    public final PlaybackController owner;

    public PlaybackProgressListener(final PlaybackController controller)
    {
        super();
        this.owner = controller;
    }

    /**
     * owner.handler must be a PlayerController or the cast throws; it is sent message 2.
     */
    @Override
    public void onShowStart()
    {
        ((PlayerController)this.owner.handler).sendMessage(2);
    }

    @Override
    public void onDurationReached(final long timeMs)
    {
        // Inclusive threshold: 2000 ms sets longWaitRequested, 1999 ms leaves it unchanged; this
        // listener never clears it.
        if (timeMs >= 2000L)
        {
            this.owner.longWaitRequested = true;
        }
    }
}
