/*
 * Static helpers that copy varargs into a new mutable ArrayList and return a list's final element.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers the app's code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        // The copy can grow and shrink, unlike the fixed-size list Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> T last(List<T> list) {
        // An empty list gives index -1, so get throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
