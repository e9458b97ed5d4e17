package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file. */
public class AppPrefs {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
