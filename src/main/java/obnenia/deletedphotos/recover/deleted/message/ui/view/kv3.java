package obnenia.deletedphotos.recover.deleted.message.ui.view;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: b() is the default bus, f posts an event to its subscribers. */
public final class kv3 {
    private static final kv3 DEFAULT = new kv3();

    public static kv3 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
