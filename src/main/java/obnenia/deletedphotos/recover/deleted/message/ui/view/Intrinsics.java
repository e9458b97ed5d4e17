/*
 * Each method forwards to Kotlin's kotlin.jvm.internal.Intrinsics, so Java callers fail with the
 * exceptions Kotlin code throws on a null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Null checks the Java files of this package call unqualified; they are Kotlin's own.
 */
public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, so nothing after a call to it runs.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Short alias: the same parameter check with the same arguments.
     */
    public static void f(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
