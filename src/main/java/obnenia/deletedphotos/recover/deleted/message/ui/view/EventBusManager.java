package obnenia.deletedphotos.recover.deleted.message.ui.view;

import org.greenrobot.eventbus.EventBus;

/** The app's default event bus under the names MainActivity and HomeChatFragment use. */
public final class EventBusManager {
    private EventBusManager() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
