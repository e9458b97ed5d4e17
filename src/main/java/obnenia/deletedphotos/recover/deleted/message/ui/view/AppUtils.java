package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {

    public static class AppPrefs {

        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        public static long prefLong(Context context, String key, long defValue) {
            return prefs(context).getLong(key, defValue);
        }

        public static SharedPreferences.Editor edit(Context context) {
            return prefs(context).edit();
        }
    }
}
