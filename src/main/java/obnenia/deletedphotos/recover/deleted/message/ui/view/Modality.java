/*
 * Lists four modality levels, with an empty Companion whose constructor ignores its marker.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
