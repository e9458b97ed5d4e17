package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public class AppPrefs {
    public static final String PREFS_NAME = "studio_lib_preference_";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
