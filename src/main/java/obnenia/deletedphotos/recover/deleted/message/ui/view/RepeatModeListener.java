/*
 * Event that passes a fixed repeat mode to each listener's onRepeatModeChanged; a listener that is
 * not a ControllerCore.ProfileCallback makes the cast throw.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class RepeatModeListener implements EventListenerSet.Event {
    public final int repeatMode;

    public RepeatModeListener(int i) {
        this.repeatMode = i;
    }

    @Override
    public final void invoke(Object p1) {
        int mode = this.repeatMode;
        ((ControllerCore.ProfileCallback) p1).onRepeatModeChanged(mode);
    }
}
