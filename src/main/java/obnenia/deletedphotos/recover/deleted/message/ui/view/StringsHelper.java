/*
 * Tests a suffix, with or without case. A suffix longer than s gives a negative offset, which
 * yields false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** String tests. */
public final class StringsHelper {
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
