package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.util.Log;

/** String building helpers the app's code calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concatPrefix(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void logUri(String label, Uri uri) {
        Log.d("StringUtils", label + uri);
    }
}
