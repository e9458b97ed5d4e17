package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.util.Log;

/** String helpers. */
public class StringUtils {
    public static void logUri(String label, Uri uri) {
        Log.d("StringUtils", label + uri);
    }
}
