package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.SystemClock;
import android.util.Log;

/** App helpers. */
public final class AppUtils {
    public static final class AppPrefs {
        private static long measureStart;

        public static int getDisplayWidth(android.content.Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        /** Starts timing a layout pass; endMeasure logs how long it took. */
        public static void startMeasure() {
            measureStart = SystemClock.elapsedRealtime();
        }

        public static void endMeasure() {
            Log.d("AppUtils", "measured in " + (SystemClock.elapsedRealtime() - measureStart) + " ms");
        }
    }
}
