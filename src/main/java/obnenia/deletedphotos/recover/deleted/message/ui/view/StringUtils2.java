package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StringUtils2 {
    public static int indexOf(String text, String part) {
        return text.indexOf(part);
    }

    public static int lastIndexOf(String text, String part) {
        return text.lastIndexOf(part);
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    public static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** Kotlin's contains(other, ignoreCase) in its default-argument form; the mask is unused. */
    public static boolean contains(String text, String part, boolean ignoreCase, int mask) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }

    /** Kotlin's endsWith(suffix, ignoreCase) in its default-argument form; the mask is unused. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
