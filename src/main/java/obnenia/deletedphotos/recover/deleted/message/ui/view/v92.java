package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Null checks of parameters, as Kotlin emits them. */
public final class v92 {
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
