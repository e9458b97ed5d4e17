package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

/** The app's preferences. */
public final class AppPrefs {
    public static final String PREFS_NAME = "app_prefs";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
