/*
 * Thin wrappers that start a StringBuilder from a string or join two strings with plus.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Joins hidden string parts; decodes nothing. */
public class StringUtil {
    public static StringBuilder builder(String first) {
        return new StringBuilder(first);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
