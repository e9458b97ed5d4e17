package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Kotlin's null checks under the short name the Java files of this package call. */
public final class v92 {
    private v92() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
