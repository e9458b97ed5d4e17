package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Log;

/** Analytics events; with no analytics service here they go to the log. */
public class Analytics {
    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }
}
