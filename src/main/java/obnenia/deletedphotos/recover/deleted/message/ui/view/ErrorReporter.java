/*
 * Logs an error at error level under the tag ErrorReporter, as "category code", with the
 * exception's stack trace.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    public static void report(Context context, String category, int code, Exception exception) {
        Log.e("ErrorReporter", category + " " + code, exception);
    }
}
