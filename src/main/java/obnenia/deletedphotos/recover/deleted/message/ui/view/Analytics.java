/*
 * Sends one-argument events to Umeng with the static context, while two-argument events only reach
 * logcat.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.Log;
import com.umeng.analytics.MobclickAgent;

/** Records the app's events with Umeng analytics. */
public class Analytics {
    public static Context context;

    public static void logEvent(String event) {
        MobclickAgent.onEvent(context, event);
    }
    private static final String TAG = "Analytics";

    /**
     * Logs "event: value", for example "media_action: image", under the tag Analytics.
     */
    public static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
