package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StringUtils {
    /** A builder holding the three parts, for a debug line. */
    public static StringBuilder debugBuilder(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder pathBuilder(String path) {
        return new StringBuilder(path);
    }

    public static String appendPart(StringBuilder builder, String separators, String other) {
        return builder.append(separators).append(other).toString();
    }

    public static String joinPath(String first, String separator, String second) {
        return first + separator + second;
    }
}
