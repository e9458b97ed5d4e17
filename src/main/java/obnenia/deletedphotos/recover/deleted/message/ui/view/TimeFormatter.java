package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Chat times: formatted with a pattern, then shown as the time alone for today, else the date. */
public class TimeFormatter {
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** For a "yyyy-MM-dd HH:mm" text: "HH:mm" when it is today, else "yyyy-MM-dd". */
    public static String toDisplayTime(String formatted) {
        String today = format(System.currentTimeMillis(), "yyyy-MM-dd");
        int space = formatted.indexOf(' ');
        if (space < 0) return formatted;
        return formatted.startsWith(today) ? formatted.substring(space + 1) : formatted.substring(0, space);
    }

    /** The day of a file, e.g. "Mar 5, 2024". */
    public static String formatDate(long time) {
        return format(time, "MMM d, yyyy");
    }

    /** The day and time of a file. */
    public static String formatTime(long time) {
        return format(time, "MMM d, yyyy HH:mm");
    }

    /** mm:ss (h:mm:ss from an hour up); a negative duration (unknown) shows as 00:00. */
    public static String formatDuration(long millis) {
        long s = Math.max(0, millis) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Whole days from the first date to the second, both written in pattern; -1 when one can't be read. */
    public static int daysBetween(String from, String to, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return (int) ((format.parse(to).getTime() - format.parse(from).getTime()) / 86_400_000L);
        } catch (Exception e) {
            return -1;
        }
    }

    /** The date header of a group of media files. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** The start of the day the time falls in: media files are grouped by day. */
    public static long toGroupTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
