package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date and duration texts. */
public class TimeFormatter {
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** mm:ss (h:mm:ss from an hour up); a negative duration (unknown) shows as 00:00. */
    public static String formatDuration(long millis) {
        long s = Math.max(0, millis) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
