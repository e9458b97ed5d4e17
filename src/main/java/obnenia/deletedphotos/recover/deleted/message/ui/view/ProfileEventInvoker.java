/*
 * Event that casts its argument to ControllerCore.ProfileCallback and calls onStateChanged with
 * field f of the stored i70.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ProfileEventInvoker implements EventNotifier.Event {
    public final i70 info;

    public ProfileEventInvoker(i70 info) {
        this.info = info;
    }

    @Override
    public final void invoke(Object obj) {
        i70 info = this.info;
        ((ControllerCore.ProfileCallback) obj).onStateChanged(info.f);
    }
}
