/*
 * Small wrappers around StringBuilder and string joining, plus a per-app-type name suffix rule and
 * a debug log line.
 */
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

    public static StringBuilder newBuilder(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder concatPrefix(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }
    /** A sender name as stored for an app type: type 0 keeps it, 1 and 2 get "_wa4b" / "_gbwa", others "_type". */
    public static String normalizeName(String name, int appType) {
        // Types 1 and 2 append without checking, so a name already ending in _wa4b gets the suffix
        // again.
        if (appType == 0) return name;
        if (appType == 1) return name + "_wa4b";
        if (appType == 2) return name + "_gbwa";
        // The check looks anywhere in the name. With type 3, Ann becomes Ann_3, while Ann_3 and
        // also Bob_35 stay as they are.
        return name.contains("_" + appType) ? name : name + "_" + appType;
    }

    public static StringBuilder startBuilder(char first) {
        return new StringBuilder().append(first);
    }

    public static void logUri(String label, Uri uri) {
        // Logged at debug level under the tag StringUtils. The uri is added by string
        // concatenation, so a null uri shows as null.
        Log.d("StringUtils", label + uri);
    }
    /** A builder holding the three parts, for a debug line. */
    public static StringBuilder debugBuilder(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder pathBuilder(String path) {
        return new StringBuilder(path);
    }

    public static String appendPart(StringBuilder builder, String separators, String other) {
        // Appends to the caller's builder itself, so that builder keeps the added text after the
        // string is returned.
        return builder.append(separators).append(other).toString();
    }

    public static String joinPath(String first, String separator, String second) {
        return first + separator + second;
    }
}
