package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {
    /** The app's preferences. */
    public static class AppPrefs {
        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        public static int getInt(Context context, String key, int defaultValue) {
            return prefs(context).getInt(key, defaultValue);
        }
    }
}
