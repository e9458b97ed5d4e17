package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Null checks of parameters, as Kotlin emits them. */
public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void f(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
