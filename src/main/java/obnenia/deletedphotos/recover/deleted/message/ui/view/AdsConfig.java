/*
 * One shared, read-only view of the "ads_config" preferences; callers read flags by key with a
 * fallback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags of the ads process, kept in its own preferences. */
public class AdsConfig {
    private static AdsConfig instance;
    private final SharedPreferences prefs;

    private AdsConfig(Context context) {
        prefs = context.getSharedPreferences("ads_config", Context.MODE_PRIVATE);
    }

    public static synchronized AdsConfig getInstance(Context context) {
        // Keeps the application context so no activity is held, and later calls ignore whatever
        // context they pass.
        if (instance == null) instance = new AdsConfig(context.getApplicationContext());
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
