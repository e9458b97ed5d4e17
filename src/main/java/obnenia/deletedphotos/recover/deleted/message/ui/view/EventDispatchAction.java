/*
 * Deferred event for a media item: invoke casts its argument to ControllerCore.ProfileCallback, so
 * any other type throws, and reports the stored item and index.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EventDispatchAction implements Action.Event {
    public final MediaItem owner;
    public final int eventIndex;

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.Action.Event
    public final void invoke(Object obj) {
        ((ControllerCore.ProfileCallback) obj).onMediaItemChanged(this.owner, this.eventIndex);
    }

    public EventDispatchAction(MediaItem mediaItem, int i) {
        this.owner = mediaItem;
        this.eventIndex = i;
    }
}
