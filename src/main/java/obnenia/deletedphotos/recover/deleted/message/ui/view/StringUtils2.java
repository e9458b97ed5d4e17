package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** String tests with an ignore-case flag; the last argument is the default-argument mask. */
public final class StringUtils2 {
    public static boolean endsWith(String s, String suffix, boolean ignoreCase, int mask) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
