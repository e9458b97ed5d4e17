package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Null checks the Java files of this package call unqualified; they are Kotlin's own.
 */
public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
