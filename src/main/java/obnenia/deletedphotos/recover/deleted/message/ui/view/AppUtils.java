/*
 * Static helpers shared by the screens. Both tap debouncers share one process-wide timestamp, so
 * an accepted tap on any screen also blocks a quick tap on any other. The preference helpers all
 * open the same private SharedPreferences file, through a passed context or the application
 * instance. Display sizes come either from the system resources, which cover the whole device
 * display, or from a context's own resources.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

/** Helpers the screens share: taps, installed apps, sizes, and the app's preferences. */
public final class AppUtils {
    /**
     * The last accepted tap for both isFastClick overloads, in elapsedRealtime milliseconds. It is
     * 0 until the first tap.
     */
    private static long lastClickTime;

    private AppUtils() {
    }

    /** True for a second tap within half a second of the last one, which is then ignored. */
    public static boolean isFastClick() {
        // elapsedRealtime is monotonic and ignores clock changes, so the gap is never negative.
        // For example, with the stamp at 10000, a tap at 10300 gives 300 < 500 and counts as fast,
        // while a tap at 10600 passes and becomes the new stamp.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500L;
        // Only accepted taps move the stamp, so a burst of rapid taps is timed from its first tap,
        // not its latest.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** True for a second tap within interval ms of the last one, which is then ignored. */
    public static boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Same rule with the caller's window. With an interval of 0 or less, no tap is ever fast.
        boolean fast = now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            ObneNiaApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dpToPx(float dp) {
        // Scales by the device display density and adds 0.5 so the cast rounds to the nearest
        // pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The app's preferences (one file) and display sizes. */
    public static final class AppPrefs {
        private static final String NAME = "studio_lib_preference_";

        /**
         * Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
         */
        public static long toRoundedSeconds(float seconds) {
            return Math.round(seconds);
        }

        public static int toRoundedPercent(float percent) {
            return Math.round(percent);
        }

        private AppPrefs() {
        }

        /** Opens an installed app by its launcher; false when it is not installed. */
        public static boolean openApp(Context context, String packageName) {
            // Null when the package is not installed or has no launcher activity; the caller then
            // gets false.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch == null) {
                return false;
            }
            context.startActivity(launch);
            return true;
        }

        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }

        /**
         * prefEditor, edit and getPrefsEditor each return a fresh editor on the same file. Nothing
         * is stored until that editor is applied or committed.
         */
        public static SharedPreferences.Editor prefEditor(Context context) {
            return prefs(context).edit();
        }

        public static int prefInt(Context context, String key, int defValue) {
            return prefs(context).getInt(key, defValue);
        }

        public static int getInt(Context context, String key, int defValue) {
            return prefInt(context, key, defValue);
        }

        public static long prefLong(Context context, String key, long defValue) {
            return prefs(context).getLong(key, defValue);
        }

        public static String getString(Context context, String key, String defValue) {
            return prefs(context).getString(key, defValue);
        }

        public static int getDisplayWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        public static void hideKeyboard(Activity activity) {
            // Without a focused view there is no window token, so the keyboard is left as it is.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public static SharedPreferences.Editor edit(Context context) {
            return prefs(context).edit();
        }

        /** Remembers the path of a media file the user deleted (pref set "deleted_paths"). */
        public static void addDeletedPath(String path) {
            SharedPreferences preferences = prefs(ObneNiaApplication.getInstance());
            // The stored set is copied before adding, because the instance getStringSet returns
            // must not be modified.
            java.util.Set<String> paths = new java.util.HashSet<>(preferences.getStringSet("deleted_paths", new java.util.HashSet<>()));
            paths.add(path);
            preferences.edit().putStringSet("deleted_paths", paths).apply();
        }
        /**
         * Shared by startMeasure and endMeasure. Without a prior startMeasure it stays 0, so
         * endMeasure reports the time since boot.
         */
        private static long measureStart;

        /** Starts timing a layout pass; endMeasure logs how long it took. */
        public static void startMeasure() {
            measureStart = SystemClock.elapsedRealtime();
        }

        public static void endMeasure() {
            Log.d("AppUtils", "measured in " + (SystemClock.elapsedRealtime() - measureStart) + " ms");
        }
    }

    /**
     * System resources give the full device display, not the size of any one window;
     * getScreenWidth(Context) uses the context's metrics instead.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A percentage rounded to a whole number, e.g. for a progress bar. */
    public static int toPercent(float value) {
        return Math.round(value);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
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
}
