package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return AppPrefs.prefs(context).getBoolean(key, defValue);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return AppPrefs.prefs(context).getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return AppPrefs.edit(context);
    }

    public static class AppPrefs {

        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        public static long prefLong(Context context, String key, long defValue) {
            return prefs(context).getLong(key, defValue);
        }

        public static int getInt(Context context, String key, int defValue) {
            return prefs(context).getInt(key, defValue);
        }

        public static void hideKeyboard(Activity activity) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public static SharedPreferences.Editor edit(Context context) {
            return prefs(context).edit();
        }
    }
}
