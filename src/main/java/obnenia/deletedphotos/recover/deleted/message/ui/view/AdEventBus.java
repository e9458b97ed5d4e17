package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the ad code posts its timers to. */
public class AdEventBus {
    private static final AdEventBus INSTANCE = new AdEventBus();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AdEventBus getInstance() {
        return INSTANCE;
    }
}
