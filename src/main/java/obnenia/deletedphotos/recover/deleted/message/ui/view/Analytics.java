package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Log;

/** Analytics events; they go to the log. */
public final class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
