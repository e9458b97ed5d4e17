/*
 * Adapts an i70 into an Action.Event: invoke casts the target to ControllerCore.ProfileCallback
 * and passes the owner's g to onStateChanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ControllerCallback implements Action.Event {
    public final i70 owner;

    @Override
    public final void invoke(Object target) {
        i70 activity = this.owner;
        ((ControllerCore.ProfileCallback) target).onStateChanged(activity.g);
    }

    public ControllerCallback(i70 helper) {
        this.owner = helper;
    }
}
