/*
 * Null-aware and case-optional versions of common string searches, replacements and prefix or
 * suffix tests.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
    public static int indexOf(String text, String part, int from, boolean ignoreCase, int mask) {
        // With ignoreCase, both strings are lowercased in the default locale before searching.
        return ignoreCase ? text.toLowerCase().indexOf(part.toLowerCase(), from) : text.indexOf(part, from);
    }

    /** Searches backwards from the end of the text. */
    public static int lastIndexOf(String text, String part, int from, boolean ignoreCase, int mask) {
        return ignoreCase ? text.toLowerCase().lastIndexOf(part.toLowerCase()) : text.lastIndexOf(part);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if (!ignoreCase) return text.replace(oldValue, newValue);
        // Pattern.quote makes oldValue literal, and quoteReplacement keeps $ and backslash in
        // newValue literal. The (?i) flag alone ignores case for ASCII letters only.
        // replace("Hello hello", "HELLO", "x", true, 0) gives "x x".
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue), java.util.regex.Matcher.quoteReplacement(newValue));
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        // A prefix longer than the text makes regionMatches return false instead of throwing.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
    public static boolean endsWith(String s, String suffix, boolean ignoreCase, int mask) {
        // A suffix longer than s gives a negative offset, which regionMatches answers with false.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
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
        // A null text gives false instead of a call on null.
        return text != null && text.contains(part);
    }

    /** Kotlin's contains(other, ignoreCase) in its default-argument form; the mask is unused. */
    public static boolean contains(String text, String part, boolean ignoreCase, int mask) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }
}
